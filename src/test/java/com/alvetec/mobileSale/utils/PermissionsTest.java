/*
 * Checks Permissions against Robolectric's granted and denied permission sets: callPhone starts
 * ACTION_CALL only when CALL_PHONE is granted and otherwise raises the system request, each
 * request method toasts where to enable a refused permission, and granted ones call the listener.
 */
package com.alvetec.mobileSale.utils;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    /**
     * The five permissions the four request methods ask for, location taking two of them.
     */
    private static final String[] ASKED = {WRITE_EXTERNAL_STORAGE, CAMERA, RECORD_AUDIO, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void callPhoneDialsOnlyOnceGranted() {
        app.denyPermissions(CALL_PHONE);
        new Permissions(activity).callPhone("10086");
        // A denied CALL_PHONE starts only the system permission request, and the following null
        // shows that no call intent was started as well.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        app.grantPermissions(CALL_PHONE);
        new Permissions(activity).callPhone("10086");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, intent.getAction());
        // The number becomes a tel: URI as the intent's data.
        assertEquals("tel:10086", intent.getDataString());
    }

    @Test
    public void refusedRequestsSayWhereToEnableThem() {
        app.denyPermissions(ASKED);
        Permissions permissions = new Permissions(activity);
        // Calling fail() in the listener proves that no refused request reports a grant.
        permissions.setPermissionGrantedListener(() -> fail());
        permissions.requestStorage();
        // Each refusal replaces the latest toast, so each text is checked right after its request.
        assertEquals("请去设置中开启存储权限", ShadowToast.getTextOfLatestToast());
        permissions.requestCamera();
        assertEquals("请去设置中开启相机权限", ShadowToast.getTextOfLatestToast());
        permissions.requestAudio();
        assertEquals("请去设置中开启录音权限", ShadowToast.getTextOfLatestToast());
        permissions.requestLocation();
        assertEquals("请去设置中开启定位权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedRequestsCallTheListener() {
        app.grantPermissions(ASKED);
        Permissions permissions = new Permissions(activity);
        // With no listener set, a granted request must not throw and adds nothing to the count.
        permissions.requestCamera(); // no listener set yet
        int[] calls = {0};
        permissions.setPermissionGrantedListener(() -> calls[0]++);
        permissions.requestStorage();
        permissions.requestCamera();
        permissions.requestAudio();
        permissions.requestLocation();
        assertEquals(5, calls[0]); // once for each of the two location permissions
        // Granted requests show no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
