package com.sellenia.edlock.learning;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.state.AuthState;
import app.prefs.SettingsStore;
import app.ui.flow.lock.LockStatus;
import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.study.MainFragment;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.services.lock.LockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: a signed-in player is taken from the splash to the study root, which starts the lock service once usage access is granted. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StudyRootTest extends ServerBackedTest {

    @Test
    public void signedInPlayerReachesTheStudyRootWhichStartsTheLockService() throws Exception {
        // the manifest's providers (Facebook's initializer) start with the app, as on a device
        for (android.content.pm.ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setState(AuthState.AUTHORIZED);
        prefs.setLockerState(LockStatus.UNLOCKED);
        AppOpsManager ops = (AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity activity = controller.create().get();
        // usage access arrives after the activity's own check, so only the study root can start the service
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertEquals(LockStatus.UNLOCKED, prefs.getLockerState());
        controller.start().resume().visible();
        ScreenHost.settle(1000);

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment);
        assertEquals(R.id.mainFragment, host.getNavController().getCurrentDestination().getId());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof MainFragment);
        android.content.Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && (started.getComponent() == null || !LockService.class.getName().equals(started.getComponent().getClassName())));
        assertNotNull(started);
        assertEquals(LockStatus.LOCKED, prefs.getLockerState());
        controller.pause().stop().destroy();
    }
}
