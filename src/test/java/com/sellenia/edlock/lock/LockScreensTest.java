/*
 * Drives two lock screens under Robolectric. One is the permission dialog, which sends the user to
 * the overlay settings and, once overlay drawing is allowed, starts the lock service and closes.
 * The other is the lock activity for one installed app, which finishes only after the stored PIN
 * is typed. Views are found and pressed by their visible text through the static helpers shared
 * with LockSectionTest. Koin is stopped after each test.
 */
package com.sellenia.edlock.lock;

import com.sellenia.edlock.learning.ScreenHost;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.SharedPrefsSettings;
import app.task.PinEncodingKt;
import com.edplus.times.tables.R;
import com.sellenia.edlock.component.lock.LockActivity;
import com.sellenia.edlock.component.permission.PermissionFragment;
import com.sellenia.edlock.services.lock.LockService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import static com.sellenia.edlock.lock.LockSectionTest.find;
import static com.sellenia.edlock.lock.LockSectionTest.install;
import static com.sellenia.edlock.lock.LockSectionTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission dialog; the PIN screen for a locked app. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LockScreensTest {

    @After
    public void tearDown() {
        // Stops the global Koin context so the next test's application can start its own without
        // finding one still running.
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    @Test
    public void overlayRequestOpensSettingsAndTheGrantStartsTheLockService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With overlay drawing refused, the dialog opens on its overlay request, whose title the
        // assertion looks for.
        ShadowSettings.setCanDrawOverlays(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        PermissionFragment dialog = new PermissionFragment();
        dialog.show(activity.getSupportFragmentManager(), "permission");
        ScreenHost.settle(200);
        View root = dialog.getDialog().getWindow().getDecorView();
        assertTrue(texts(root).contains(app.getString(R.string.title_overlay)));

        click(root, app.getString(R.string.overlay_continue));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        // The grant is switched on before the result arrives, and the result code is
        // RESULT_CANCELED, so the test expects the fragment to read the current overlay permission
        // rather than rely on the code.
        ShadowSettings.setCanDrawOverlays(true);
        dialog.onActivityResult(PermissionFragment.REQUEST_HEAD_OVERLAY, Activity.RESULT_CANCELED, null);
        ScreenHost.settle(200);
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Once the service is started, the dialog is expected to have removed itself.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void lockedAppOpensOnlyWithTheRightPin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The lock screen names the app by its label, so the package must be known to the package
        // manager first.
        install("com.android.settings", "Settings");
        // The PIN is stored through PinEncodingKt.encode, the same encoding the app is expected to
        // compare against.
        new SharedPrefsSettings(app).setNumPassword(PinEncodingKt.encode("1234"));
        LockActivity activity = Robolectric.buildActivity(LockActivity.class,
                new Intent(app, LockActivity.class).putExtra("lock_package_name", "com.android.settings")).setup().get();
        ScreenHost.settle(200);
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root).contains(app.getString(R.string.unlock_disable_lock, "Settings")));

        // The digits are tapped in the wrong order, 1-2-4-3, which must leave the activity open.
        for (String digit : new String[]{"1", "2", "4", "3"}) click(root, digit);
        assertFalse(activity.isFinishing());
        for (String digit : new String[]{"1", "2", "3", "4"}) click(root, digit);
        assertTrue(activity.isFinishing());
        // The newest broadcast, not just any broadcast, must carry the success action.
        assertEquals("LOCK_SERVICE_SUCCESS_LOCK", shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
    }

    /**
     * Taps the view showing the text by climbing to its nearest clickable ancestor, since a label
     * inside a key or button is often not clickable itself.
     */
    static void click(View root, String text) throws Exception {
        // find returns null when no view shows the text, so an absent text makes the loop below
        // throw.
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        ScreenHost.settle(50);
    }
}
