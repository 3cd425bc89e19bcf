/*
 * Checks that MessageDialog.Show displays the given text in an alert whose positive button reads
 * "OK", and that pressing the button dismisses the dialog. Each step drains the main looper so
 * that posted dialog work has run before the assertions.
 */
package com.torlenex.android.plugin.messagedialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.torrevia.neptune.UnityHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void messageIsShownWithOk() {
        UnityHost.launch(null);

        MessageDialog.Show("Maintenance at 15:00");
        shadowOf(Looper.getMainLooper()).idle();

        // Only the newest alert is inspected, which is the one Show has just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Maintenance at 15:00", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
