/*
 * Checks that NpGoogleGames reports sign-in, saved games, achievements and resolution results to
 * Unity as messages under one object path. The singleton is signed out before each launch, and
 * debug logging is turned off afterwards, so no state carries over between tests. Background calls
 * are awaited with UnityHost.settle, while the sign-in failure paths and resolution results are
 * handled synchronously. The signIn helper clears the log, so each test's assertions see only the
 * messages that came after sign-in.
 */
package jp.torrevia.neptune;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.google.android.gms.games.GamesActivityResultCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import jp.torrevia.neptune.googlegames.GameHelper;
import jp.torrevia.neptune.googlegames.NpGoogleGames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NpGoogleGamesTest {

    /**
     * Each message is read as this object path, then the method name, a colon and a space, then
     * the text.
     */
    private static final String GAMES = "Neptune.GameService.NpGameServiceSingleton/";
    /**
     * Sign-in asks for both the games and snapshot clients.
     */
    private static final int CLIENTS = GameHelper.CLIENT_GAMES | GameHelper.CLIENT_SNAPSHOT;

    private final NpGoogleGames games = NpGoogleGames.getInstance();
    private MainActivity activity;

    @Before
    public void launch() {
        // The singleton keeps sign-in state from earlier tests, so it is signed out before the
        // activity starts.
        games.signOut();
        activity = UnityHost.launch(null).get();
    }

    @After
    public void quiet() {
        games.enableDebugLog(false);
    }

    private void signIn() {
        games.signedIn(activity, CLIENTS);
        UnityHost.settle();
        assertEquals(Arrays.asList(GAMES + "onSignInSucceeded: "), UnityHost.messages());
        // Clears the log so that later assertions see only messages sent after sign-in.
        UnityHost.clear();
    }

    private String lastMessage() {
        return UnityHost.messages().get(UnityHost.messages().size() - 1);
    }

    @Test
    public void signInAndSignOut() {
        signIn();
        assertTrue(games.isSignedIn());

        games.signOut();
        assertFalse(games.isSignedIn());
    }

    @Test
    public void signInFailsWithoutTheManifestFlag() {
        // Removing the useGamePlayService meta-data entry makes sign-in fail at once, with no
        // background work.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("useGamePlayService");

        games.signedIn(activity, CLIENTS);

        assertEquals(Arrays.asList(GAMES + "onSignInFailed: "), UnityHost.messages());
        assertFalse(games.isSignedIn());
    }

    @Test
    public void savedGameLoadsWhatWasSaved() {
        signIn();
        games.savedGamesUpdate("slot1", "{\"lv\":3}");
        UnityHost.settle();
        assertEquals(GAMES + "onSaveSucceeded: ", lastMessage());

        games.savedGamesLoad("slot1");
        UnityHost.settle();
        assertEquals(GAMES + "onLoadSucceeded: {\"lv\":3}", lastMessage());

        games.savedGamesLoad("never-saved");
        UnityHost.settle();
        // Loading a slot that was never saved still reports success, with empty text.
        assertEquals(GAMES + "onLoadSucceeded: ", lastMessage());
    }

    @Test
    public void achievementsUpdateAndShow() {
        signIn();
        games.unlockAchievements("first_win");
        games.incrementAchievements("ten_wins", 1);
        UnityHost.settle();
        assertEquals(Arrays.asList(GAMES + "onUnlockSucceeded: ", GAMES + "onIncrementSucceeded: "),
                UnityHost.messages());

        games.showAchievements(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The achievements screen is started for a result with request code 8000 and the
        // VIEW_ACHIEVEMENTS action.
        assertEquals(8000, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", started.intent.getAction());
    }

    @Test
    public void everyCallFailsWith124WhenSignedOut() {
        games.savedGamesUpdate("slot1", "{}");
        games.savedGamesLoad("slot1");
        games.unlockAchievements("first_win");
        games.incrementAchievements("ten_wins", 1);
        games.showAchievements(activity);
        UnityHost.settle();

        // Every data call fails with 124 while signed out; showAchievements sends no message and
        // starts no activity, so five calls yield four messages.
        assertEquals(Arrays.asList(GAMES + "onSaveFailed: 124", GAMES + "onLoadFailed: 124",
                GAMES + "onUnlockFailed: 124", GAMES + "onIncrementFailed: 124"), UnityHost.messages());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void resolutionResultsReachUnity() {
        signIn();
        int[] results = {Activity.RESULT_CANCELED, GamesActivityResultCodes.RESULT_SIGN_IN_FAILED,
                GamesActivityResultCodes.RESULT_LICENSE_FAILED, GamesActivityResultCodes.RESULT_APP_MISCONFIGURED,
                12345};
        for (int result : results) {
            activity.onActivityResult(GameHelper.RC_RESOLVE, result, null);
        }
        assertEquals(Arrays.asList(GAMES + "onSignInFailed: 108", GAMES + "onSignInFailed: 109",
                GAMES + "onSignInFailed: 110", GAMES + "onSignInFailed: 111", GAMES + "onSignInFailed: 199"),
                UnityHost.messages());
        // Without debug logging, resolution failures do not show a dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A resolved failure connects again.
        games.signOut();
        UnityHost.clear();
        // RESULT_OK on the resolve request signs in again synchronously, so no settle is needed
        // before the check.
        activity.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(GAMES + "onSignInSucceeded: "), UnityHost.messages());
        assertTrue(games.isSignedIn());
    }

    @Test
    public void debugModeShowsTheFailureDialog() {
        games.enableDebugLog(true);
        signIn();

        activity.onActivityResult(GameHelper.RC_RESOLVE, GamesActivityResultCodes.RESULT_LICENSE_FAILED, null);
        // The failure dialog is shown through the main looper, so the looper must be idled before
        // it can be found.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("This game is not licensed to this account.",
                shadowOf(dialog).getMessage().toString());
        assertEquals(GAMES + "onSignInFailed: 110", lastMessage());
    }
}
