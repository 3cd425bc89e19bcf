/*
 * Checks that NPDevice reports build, locale, storage, network and popup-answer values the way the
 * app expects. Each test sets Robolectric's shadow of one Android source and then reads the
 * matching NPDevice getter. Locale values come from the ja-rJP config qualifier, and build values
 * come from ShadowBuild. The popup answer lives in static state on NPDevice, so the popup test
 * puts it back to 0 before the next test runs.
 */
package jp.torrevia.neptune;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NPDeviceTest {

    /**
     * Set again for every test, because NPDevice methods that take a Context receive this
     * activity.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so its system services and
        // resources are ready.
        activity = UnityHost.launch(null).get();
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void deviceAndAppInfo() {
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setBrand("acme");
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Phone 9");
        ShadowBuild.setId("AP3A");
        ShadowBuild.setProduct("phone9_jp");
        ShadowBuild.setDevice("phone9");

        assertEquals("15", NPDevice.getDeviceOSVersion());
        assertEquals("Phone 9", NPDevice.getDeviceModel());
        // The platform string joins brand, manufacturer, model and build id with underscores, in
        // that order.
        assertEquals("acme_Acme_Phone 9_AP3A", NPDevice.getPlatform());
        assertEquals("phone9_jp", NPDevice.getProduct());
        assertEquals("phone9", NPDevice.getDevice());
        assertEquals("1.0.0", NPDevice.getVersion(activity));
        assertEquals(1, NPDevice.getVersionCode(activity));
        // Country, language, locale and currency all follow the ja-rJP qualifier, so the currency
        // resolves to JPY.
        assertEquals("JP", NPDevice.getCountryCode());
        assertEquals("ja", NPDevice.getLanguageCode());
        assertEquals("ja_JP", NPDevice.getLocaleLanguageAndCountry());
        assertEquals("JPY", NPDevice.getCurrencyCode(activity));

        String uuid = NPDevice.generateUUID();
        // Parsing the value and printing it again must give the same text, which holds only for a
        // canonical lowercase UUID string.
        assertEquals(uuid, UUID.fromString(uuid).toString());
        assertNotEquals(uuid, NPDevice.generateUUID());
    }

    @Test
    public void storageInWholeMegabytes() {
        long data = Environment.getDataDirectory().getFreeSpace();
        // Bytes are divided by 1024 twice in long arithmetic before the cast, so fractions are
        // dropped: 1,572,863 free bytes becomes 1 and reads "1.0".
        assertEquals(String.valueOf((float) (data / 1024L / 1024L)), NPDevice.getFreeStorageSpace());
        long external = Environment.getExternalStorageDirectory().getFreeSpace();
        assertEquals(String.valueOf((float) (external / 1024L / 1024L)), NPDevice.getFreeStorageSpaceForSDCard());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(NPDevice.getIsSDCardEnable());
        // Only MEDIA_MOUNTED counts as enabled; a read-only card reports false.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(NPDevice.getIsSDCardEnable());
    }

    @Test
    public void connectStatusPrefersWifi() {
        ShadowConnectivityManager network = shadowOf(
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));

        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, false));
        // Status 0 means neither network is connected, 1 means only mobile is connected, and 2
        // means Wi-Fi is connected.
        assertEquals(0, NPDevice.getConnectStatus(activity));

        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, true));
        assertEquals(1, NPDevice.getConnectStatus(activity));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, true));
        assertEquals(2, NPDevice.getConnectStatus(activity));

        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, false));
        // Wi-Fi wins whatever the state of mobile, so dropping mobile keeps the status at 2.
        assertEquals(2, NPDevice.getConnectStatus(activity));

        // A Wi-Fi-only tablet has no mobile network at all.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // A null mobile NetworkInfo must be tolerated instead of being treated as an error.
        assertEquals(2, NPDevice.getConnectStatus(activity));
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Builds a network of the given type whose detailed state and plain state both agree with
        // the connected flag.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void popupRecordsTheAnswer() {
        AlertDialog dialog = popup();
        assertEquals("Update", shadowOf(dialog).getTitle().toString());
        assertEquals("A new version is out.", shadowOf(dialog).getMessage().toString());

        // The click handler runs through the main looper, so the looper must be idled before the
        // answer can be read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button records 2 and leaves the activity running.
        assertEquals(2, NPDevice.getIsCancelKey());
        assertFalse(activity.isFinishing());

        // The answer is static, so it is cleared here to show that the setter overwrites it.
        NPDevice.setIsCancelKey(0);
        assertEquals(0, NPDevice.getIsCancelKey());

        popup().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, NPDevice.getIsCancelKey());
        // The positive button records 1 and finishes the activity.
        assertTrue(activity.isFinishing());
        // Resets the shared static answer so later tests begin at 0.
        NPDevice.setIsCancelKey(0);
    }

    private AlertDialog popup() {
        // popup shows its dialog through the main looper, so the looper is idled before the latest
        // dialog is fetched.
        NPDevice.popup(activity, "Update", "A new version is out.");
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
