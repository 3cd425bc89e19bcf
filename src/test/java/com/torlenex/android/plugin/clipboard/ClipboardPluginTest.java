/*
 * Checks that ClipboardPlugin.SetText puts the text on the system clipboard with the label
 * "text_data" and shows a confirmation toast. The main looper is drained before the checks, so any
 * work SetText posted to the main thread has already run.
 */
package com.torlenex.android.plugin.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jp.torrevia.neptune.MainActivity;
import jp.torrevia.neptune.UnityHost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClipboardPluginTest {

    @Test
    public void textGoesOnTheClipboard() {
        // The launched activity supplies the clipboard service that the assertions read.
        MainActivity activity = UnityHost.launch(null).get();

        ClipboardPlugin.SetText("FRIEND-1234");
        shadowOf(Looper.getMainLooper()).idle();

        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("text_data", clip.getDescription().getLabel().toString());
        assertEquals("FRIEND-1234", clip.getItemAt(0).getText().toString());
        assertEquals("クリップボードにコピーしました", ShadowToast.getTextOfLatestToast());
    }
}
