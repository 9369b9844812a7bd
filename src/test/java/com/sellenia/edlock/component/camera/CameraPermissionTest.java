/*
 * Shows CameraPermissionsFragment as a dialog in a bare FragmentActivity and checks the
 * PermissionState it leaves in its view model's record events. answer checks that the dialog
 * requested the PERMISSIONS list, sets each permission in the shadow application to the chosen
 * outcome, and passes the same outcomes to onRequestPermissionsResult. The three tests cover both
 * granted, both refused, and the camera granted with the microphone refused.
 */
package com.sellenia.edlock.component.camera;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.model.entity.input.PermissionState;
import com.edplus.times.tables.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialog asks for the camera and the microphone; what the user answers reaches the shared
 * RecordingViewModel as GRANTED or DENIED, and the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CameraPermissionTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void grantedAllowsRecording() {
        assertEquals(PermissionState.GRANTED, answer(true, true));
    }

    @Test
    public void deniedDoesNot() {
        assertEquals(PermissionState.DENIED, answer(false, false));
    }

    /** Recording needs both: the camera allowed with the microphone refused is no grant. */
    @Test
    public void cameraWithoutMicrophoneIsDenied() {
        assertEquals(PermissionState.DENIED, answer(true, false));
    }

    /** Shows the dialog, lets the user answer its request as the system would, and returns what it reported. */
    private static PermissionState answer(boolean camera, boolean microphone) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        // The app theme is applied before setup creates the activity, so the dialog inflates under
        // it.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        CameraPermissionsFragment dialog = new CameraPermissionsFragment();
        dialog.show(activity.getSupportFragmentManager(), "camera");
        // Runs the pending fragment transaction, so the dialog attaches and issues its permission
        // request.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(CameraPermissionsFragment.Companion.getPERMISSIONS(),
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        String[] permissions = CameraPermissionsFragment.Companion.getPERMISSIONS();
        // grants[i] pairs with permissions[i]: the camera at index 0 and the microphone at index
        // 1, so PERMISSIONS is expected to hold those two in that order.
        boolean[] grants = {camera, microphone};
        int[] results = new int[permissions.length];
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < permissions.length; i++) {
            if (grants[i]) {
                // The shadow application's permission state is set as well, so checks made through
                // the application agree with the results array.
                shadowOf(app).grantPermissions(permissions[i]);
            } else {
                shadowOf(app).denyPermissions(permissions[i]);
            }
            results[i] = grants[i] ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The results mirror grants; for example, answer(true, false) passes {PERMISSION_GRANTED,
        // PERMISSION_DENIED} with request code 10.
        dialog.onRequestPermissionsResult(10, permissions, results);
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog removes itself whatever the answer.
        assertFalse(dialog.isAdded());
        return dialog.getScreenViewModel().getRecordEvents().getValue();
    }
}
