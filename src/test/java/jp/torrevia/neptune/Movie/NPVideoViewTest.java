/*
 * Plays a movie through NPVideoView.playVideo and checks the overlay it adds to the activity's
 * content view, the messages it sends and the state of the media player. Each test gets an empty
 * temp file that ShadowMediaPlayer treats as a 125000 ms movie. The create listener captures the
 * player's shadow so that its state can be read.
 */
package jp.torrevia.neptune.Movie;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import jp.torrevia.neptune.MainActivity;
import jp.torrevia.neptune.UnityHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NPVideoViewTest {

    private ActivityController<MainActivity> controller;
    private ViewGroup content;
    private String movie;
    private ShadowMediaPlayer player;

    @Before
    public void launch() throws IOException {
        controller = UnityHost.launch(null);
        content = (ViewGroup) controller.get().findViewById(android.R.id.content);
        File file = File.createTempFile("movie", ".mp4", controller.get().getCacheDir());
        movie = file.getAbsolutePath();
        // 125000 ms is 125 seconds, or 2 minutes 5 seconds, which the controller shows as "02:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(movie), new ShadowMediaPlayer.MediaInfo(125000, 0));
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer mediaPlayer, ShadowMediaPlayer shadow) {
                // Keeps the most recently created player, which is the one playVideo made.
                player = shadow;
            }
        });
    }

    @After
    public void endPlayback() {
        // Stops any playback a test left running, so the next test starts with an empty content
        // view.
        if (content.getChildCount() > 0) {
            NPVideoView.mVideoViewController.stop(false);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the movie the way Unity asks, and lets the surface come up. */
    private ViewGroup play(boolean isTouchFinish, boolean isControllerEnabled) {
        // The arguments match the test names: the movie path, tap-to-finish, two fixed values, the
        // controller switch, and "Movie" as the object that receives the messages.
        NPVideoView.playVideo(movie, isTouchFinish, true, false, isControllerEnabled, "Movie");
        idle();
        assertEquals(1, content.getChildCount());
        ViewGroup overlay = (ViewGroup) content.getChildAt(0);
        SurfaceView surface = (SurfaceView) overlay.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Surface creation is signalled by hand to every registered callback, and the STARTED
        // check below shows that playback waits on it.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        return overlay;
    }

    @Test
    public void missingFileIsReported() {
        // No media info exists for this path, so the view reports NPMOVIE_ERR_001 and adds no
        // overlay.
        NPVideoView.playVideo(movie + ".missing", false, true, false, true, "Movie");
        idle();

        assertEquals(Arrays.asList("Movie/OnMovieErr: NPMOVIE_ERR_001"), UnityHost.messages());
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void controllerShowsTheMovieAndCloseEndsIt() {
        ViewGroup overlay = play(false, true);

        TextView total = (TextView) overlay.findViewById(R.id.totalTimeTv);
        assertEquals("02:05", total.getText().toString());
        assertNotNull(overlay.findViewById(R.id.videoSeekBar));
        assertNotNull(overlay.findViewById(R.id.buttonPlay));

        overlay.findViewById(R.id.closeButton).performClick();

        assertEquals(0, content.getChildCount());
        assertEquals(Arrays.asList("Movie/OnMovieFinish: "), UnityHost.messages());
        // END means the player was released, not merely stopped.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void tapEndsAMovieWithoutController() {
        ViewGroup overlay = play(true, false);

        // Without a controller, the surface itself is the tap target.
        overlay.getChildAt(0).performClick();

        assertEquals(0, content.getChildCount());
        assertEquals(Arrays.asList("Movie/OnMovieFinish: "), UnityHost.messages());
    }

    @Test
    public void activityPauseAndResumeThePlayer() {
        play(false, false);

        controller.pause();
        // Pausing the activity pauses the player, and resuming it starts the player again.
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());

        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }
}
