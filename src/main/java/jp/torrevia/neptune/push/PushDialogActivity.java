/*
 * Shows a push message in a small dialog-style screen that can appear over the lock screen. The
 * message text comes from the "message" extra of the starting intent. The positive button opens
 * the app's launcher activity and closes the dialog; the negative button only closes it.
 */
package jp.torrevia.neptune.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 画面オフ時のプッシュをロック画面の上にダイアログで表示する
 */
public class PushDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without these flags the activity would stay hidden behind the lock screen and the
        // display would stay off.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.dialog_custom);

        ((ImageView) findViewById(R.id.appicon)).setImageResource(R.drawable.app_icon);
        ((TextView) findViewById(R.id.appname)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.message)).setText(getIntent().getStringExtra("message"));

        // アプリを起動する
        findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the package's own launcher entry, so the button opens the app the same way
                // its icon does.
                Intent startIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // NEW_TASK allows the launch from this separate screen, and CLEAR_TOP closes any
                // activities above a running launcher activity so that instance is reused.
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startIntent);
                finish();
            }
        });
        findViewById(R.id.negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
