// Stand-in for Google Play services, which is not rebuilt here. The work is done when the call is
// made; await returns its result, and a callback gets it on the main thread, as the service
// delivers it.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public class PendingResult<R extends Result> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    /**
     * Works on any thread; Play services throws if await is called on the main thread.
     */
    public R await() {
        return mResult;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(mResult);
            }
        });
    }
}
