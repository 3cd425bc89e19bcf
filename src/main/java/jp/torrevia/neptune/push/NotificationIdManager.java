/*
 * Hands out increasing local notification IDs from one synchronized counter that starts at
 * NeptuneConstants.NOTIFICATION_ID, so the first call returns NOTIFICATION_ID + 1.
 */
package jp.torrevia.neptune.push;

/**
 * ローカル通知の通知IDを払い出す
 * リモート通知のNOTIFICATION_IDとは重ならない
 */
public class NotificationIdManager {

    private static NotificationIdManager instance = new NotificationIdManager();

    private int mLastId = NeptuneConstants.NOTIFICATION_ID;

    private NotificationIdManager() {}

    public static NotificationIdManager getInstance() {
        return instance;
    }

    public synchronized int getId() {
        mLastId++;
        // Skips the reserved value if the counter ever reaches it again.
        if (mLastId == NeptuneConstants.NOTIFICATION_ID) {
            mLastId++;
        }
        return mLastId;
    }
}
