/*
 * Sends ACTION_BOOT_COMPLETED to the application twice, with overlay permission granted
 * throughout. For the first send the usage-stats app-op is at its default mode, and for the second
 * it is allowed. The first broadcast must start no service and schedule no alarm. The second must
 * start LockService and schedule an alarm repeating daily. Both are read from Robolectric's
 * shadows after the main looper idles and the broadcast is delivered.
 */
package com.sellenia.edlock.services.lock;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Boot and screen events restart the lock monitor, unless a permission is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LockServiceReceiverTest {

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    /**
     * Sets the usage-stats mode in the shadow AppOpsManager for this app's own uid and package.
     */
    private static void usageAccess(Application app, int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void bootRestartsTheMonitorOnlyWithUsageAccessAndOverlay() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowSettings.setCanDrawOverlays(true);
        // MODE_DEFAULT, not only an explicit refusal, must count as lacking usage access.
        usageAccess(app, AppOpsManager.MODE_DEFAULT);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedService removes the intent it returns, so after the second broadcast the
        // check sees only what that broadcast started.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        usageAccess(app, AppOpsManager.MODE_ALLOWED);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).peekNextScheduledAlarm().getIntervalMs());
    }
}
