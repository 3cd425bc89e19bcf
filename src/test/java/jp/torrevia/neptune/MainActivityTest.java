/*
 * Launches MainActivity through UnityHost and checks what it hands to the other side: URL launch
 * data in NpUrlSchemeData, the advertising ID, low-memory notices, permission results and the
 * visibility flag in NpApplication. Messages are read from UnityHost.messages() as strings of the
 * form object/method: payload. Permission results are JSON payloads sent to the
 * NpPermissionSingleton object and are parsed by assertPermissionResult.
 */
package jp.torrevia.neptune;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import net.arnx.jsonic.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import jp.torrevia.neptune.application.NpApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every permission result message starts with this prefix, and the JSON payload follows it.
     */
    private static final String PERMISSION_CALLBACK =
            "Neptune.Common.NpPermissionSingleton/OnRequestPermissionsResult: ";

    @Test
    public void deepLinkFillsSchemeDataAndANewIntentReplacesIt() {
        // Parameter a appears twice and b holds an escaped space, so the test covers both
        // duplicate keys and decoding.
        MainActivity activity = UnityHost.launch("neptune://open/event?a=1&b=x%20y&a=2").get();

        NpUrlSchemeData data = NpUrlSchemeData.getInstance();
        assertTrue(data.isUrlSchemeAction());
        assertEquals("neptune", data.getScheme());
        assertEquals("open", data.getHost());
        assertEquals("/event", data.getPath());
        Map<String, Object> query = JSON.decode(data.getQueryParamJson());
        // There are only two keys: the first a (value 1) is kept and the later a=2 is dropped,
        // while b decodes to "x y".
        assertEquals(2, query.size());
        assertEquals("1", query.get("a"));
        assertEquals("x y", query.get("b"));

        // A new intent overwrites every field, and with no query string the JSON is an empty
        // object rather than an empty string.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("neptune://shop/item")));
        assertEquals("shop", data.getHost());
        assertEquals("/item", data.getPath());
        assertEquals("{}", data.getQueryParamJson());

        // An opaque URI with no "//" still sets the scheme, and its query is again "{}".
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("neptune:open")));
        assertEquals("neptune", data.getScheme());
        assertEquals("{}", data.getQueryParamJson());
    }

    @Test
    public void launcherStartLeavesSchemeDataEmpty() {
        // The deep-link launch fills the shared singleton. The plain launch after it must clear
        // it, because the data outlives activities.
        UnityHost.launch("neptune://open/event?id=7");
        UnityHost.launch(null);

        NpUrlSchemeData data = NpUrlSchemeData.getInstance();
        assertFalse(data.isUrlSchemeAction());
        assertEquals("", data.getScheme());
        assertEquals("", data.getHost());
        assertEquals("", data.getPath());
        assertEquals("", data.getQueryParamJson());
    }

    @Test
    public void guidIsTheAdvertisingIdOnceTheLookupIsDone() throws Exception {
        UnityHost.launch(null);
        // The GUID is read only after settle(), once the advertising-ID lookup has finished.
        UnityHost.settle();

        String id = AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()).getId();
        assertFalse(id.isEmpty());
        assertEquals(id, MainActivity.getGuid());
    }

    @Test
    public void lowMemoryReachesTheRegisteredObjectOnly() {
        MainActivity activity = UnityHost.launch(null).get();
        // No callback object is registered yet, so nothing is sent.
        activity.onLowMemory();
        assertEquals(Collections.emptyList(), UnityHost.messages());

        activity.setLowMemoryCallback("Obj");
        activity.onLowMemory();
        // After registration, the notice goes to that object's OnLowMemory with an empty payload.
        assertEquals(Arrays.asList("Obj/OnLowMemory: "), UnityHost.messages());
    }

    @Test
    public void grantedPermissionIsReportedAtOnce() {
        MainActivity activity = UnityHost.launch(null).get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The value 5 serves both as the request code and as the "permission" value in the result.
        // CAMERA is already granted, so a result with state 1 is sent at once.
        NpPermissionManager.getInstance().requestPermissions(5);

        assertEquals(1, UnityHost.messages().size());
        assertPermissionResult(UnityHost.messages().get(0), 5, 1);
        // No system request was made, because the permission was already held.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void askedPermissionReportsTheUsersAnswer() {
        MainActivity activity = UnityHost.launch(null).get();
        String[] camera = {Manifest.permission.CAMERA};

        NpPermissionManager.getInstance().requestPermissions(5);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertEquals(Arrays.asList(camera), Arrays.asList(request.requestedPermissions));
        // Nothing is reported until the user answers.
        assertTrue(UnityHost.messages().isEmpty());

        // Four answers follow. Granted gives state 1, denied while a rationale may still be shown
        // gives 0, denied with no rationale gives 2, and an empty cancelled result gives 0.
        activity.onRequestPermissionsResult(5, camera, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera[0], true);
        activity.onRequestPermissionsResult(5, camera, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(camera[0], false);
        activity.onRequestPermissionsResult(5, camera, new int[] {PackageManager.PERMISSION_DENIED});
        // A cancelled request comes back with empty arrays.
        activity.onRequestPermissionsResult(5, new String[0], new int[0]);

        assertEquals(4, UnityHost.messages().size());
        assertPermissionResult(UnityHost.messages().get(0), 5, 1);
        assertPermissionResult(UnityHost.messages().get(1), 5, 0);
        assertPermissionResult(UnityHost.messages().get(2), 5, 2);
        assertPermissionResult(UnityHost.messages().get(3), 5, 0);
    }

    @Test
    public void resumeAndPauseTurnVisibilityOnAndOff() {
        ActivityController<MainActivity> controller = UnityHost.launch(null);
        // A launch ends in the resumed state, so the flag is already true.
        assertTrue(NpApplication.isActivityVisible());

        controller.pause();
        assertFalse(NpApplication.isActivityVisible());

        controller.resume();
        assertTrue(NpApplication.isActivityVisible());
    }

    private static void assertPermissionResult(String message, int permission, int state) {
        assertTrue(message, message.startsWith(PERMISSION_CALLBACK));
        Map<String, Object> json = JSON.decode(message.substring(PERMISSION_CALLBACK.length()));
        // Values are compared as strings, so the check holds whatever number type the JSON decoder
        // returns.
        assertEquals(String.valueOf(permission), json.get("permission").toString());
        assertEquals(String.valueOf(state), json.get("permissionState").toString());
    }
}
