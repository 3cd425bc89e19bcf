/*
 * Builds broadcast PendingIntents for local notifications, aimed at LocalPushReceiver, and
 * remembers each one under its request code so that all of them can be listed later.
 */
package jp.torrevia.neptune.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ローカル通知のPendingIntentをリクエストコードごとに保持する
 */
public class PendingIntentManager {

    private static PendingIntentManager instance = new PendingIntentManager();

    /**
     * Keys are request codes in string form, the same form written into the "id" extra, so an id
     * read back from that extra can be passed straight to removePendingIntent.
     */
    private final Map<String, PendingIntent> mPendingIntents = new HashMap<String, PendingIntent>();

    private PendingIntentManager() {}

    public static PendingIntentManager getInstance() {
        return instance;
    }

    /**
     * LocalPushReceiverに届くPendingIntentを作って保持する
     */
    public synchronized PendingIntent getPendingIntent(int requestCode, String msg, Context context) {
        Intent intent = new Intent(context, LocalPushReceiver.class);
        intent.setAction(NeptuneConstants.LOCAL_PUSH_ACTION);
        intent.putExtra("msg", msg);
        intent.putExtra("id", String.valueOf(requestCode));
        // FLAG_UPDATE_CURRENT with a request code already in use reuses that PendingIntent and
        // swaps in the new message. Calling twice with code 3 therefore leaves one PendingIntent,
        // not two.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // An entry with the same code is replaced, so the map holds at most one entry per request
        // code.
        mPendingIntents.put(String.valueOf(requestCode), pendingIntent);
        return pendingIntent;
    }

    public synchronized void removePendingIntent(String id) {
        mPendingIntents.remove(id);
    }

    public synchronized List<PendingIntent> getAllPendingIntent() {
        // Returns a copy, so callers can iterate over it while other threads add or remove
        // entries.
        return new ArrayList<PendingIntent>(mPendingIntents.values());
    }
}
