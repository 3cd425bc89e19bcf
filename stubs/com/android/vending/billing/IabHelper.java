// Stand-in for the Play billing client, which is not rebuilt here. Nothing is ever bought: it
// handles no activity result.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;

public class IabHelper {

    public IabHelper(Context context, String base64PublicKey) {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
        // Holds no connection to release.
    }
}
