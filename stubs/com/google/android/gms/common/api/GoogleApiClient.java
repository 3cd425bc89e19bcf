// Stand-in for the Google Play services client and its sign-in, which are not rebuilt here. A
// connection always succeeds at once and reports to the connection callbacks.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final ConnectionCallbacks mCallbacks;
    private boolean mConnected = false;

    private GoogleApiClient(Builder builder) {
        mCallbacks = builder.mCallbacks;
    }

    public void connect() {
        if (mConnected) {
            return;
        }
        mConnected = true;
        // Called from within connect, not later as in Play services; the failed listener is never
        // called and added APIs are ignored.
        mCallbacks.onConnected(null);
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public static final class Builder {
        private final ConnectionCallbacks mCallbacks;

        public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            mCallbacks = callbacks;
        }

        public Builder addApi(Api api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
