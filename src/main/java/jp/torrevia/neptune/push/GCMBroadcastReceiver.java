/*
 * Receives push broadcasts and redirects the same intent to GCMIntentService in this package,
 * holding a wake lock while it does.
 */
package jp.torrevia.neptune.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

/**
 * プッシュを受信し、wake lockを保ったままGCMIntentServiceへ渡す
 */
public class GCMBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("GCMBroadcastReceiver", "onReceive");
        // GCMIntentService releases the wake lock with completeWakefulIntent.
        intent.setComponent(new ComponentName(context.getPackageName(), GCMIntentService.class.getName()));
        // The component was set just above, so the wakeful start always reaches that service and
        // carries the original extras.
        startWakefulService(context, intent);
    }
}
