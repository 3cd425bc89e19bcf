// Stand-in for the Unity engine, which is not rebuilt here. It holds the running activity and
// writes each message meant for the game's C# side as one log line with the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "/" + method + ": " + message);
    }
}
