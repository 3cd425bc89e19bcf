// Stand-in for Firebase push registration, which is not rebuilt here. The token is a random one,
// made on the first call and kept for the process; the app stores it with its own preferences.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private String mToken;

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public synchronized String getToken() {
        if (mToken == null) {
            mToken = UUID.randomUUID().toString().replace("-", "");
        }
        return mToken;
    }
}
