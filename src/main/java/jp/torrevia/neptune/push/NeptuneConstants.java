/*
 * Constants shared across the push package: the alarm broadcast action, the interval codes for
 * sendLocalMessage, the Play Services dialog request code and the notification channel id.
 */
package jp.torrevia.neptune.push;

public class NeptuneConstants {
    static public final String LOCAL_PUSH_ACTION = "jp.torrevia.neptune.intent.action.LOCALPUSH";

    static public final String PUSH_MANAGER_NAME = "pushmanager";
    static public final int PLAY_SERVICES_RESOLUTION_REQUEST = 30001;

    /**
     * Code 0 schedules a one-shot alarm; codes 1–5 pick a repeating interval.
     */
    static public final int LOCAL_NOTIFICATION_INTERVAL_NONE = 0;
    static public final int LOCAL_NOTIFICATION_INTERVAL_HALF_HOUR = 1;
    static public final int LOCAL_NOTIFICATION_INTERVAL_HOUR = 2;
    static public final int LOCAL_NOTIFICATION_INTERVAL_HALF_DAY = 3;
    static public final int LOCAL_NOTIFICATION_INTERVAL_DAY = 4;
    static public final int LOCAL_NOTIFICATION_INTERVAL_WEEK = 5;
    static public final int NOTIFICATION_ID=1;
    static public final String CHANNEL_ID="channel_1";
}
