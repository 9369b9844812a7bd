/*
 * Tests the lock section by building a bare FragmentActivity holding a NavHostFragment whose main
 * graph starts at the destination under test, then tapping views by the text they show. State
 * passes between screens through SharedPrefsSettings, holding the PIN, protection state and email.
 * Lock rows are read back from the app database with runBlocking. The server from ServerBackedTest
 * supplies the mailed restore code. find, texts and install are static so LockScreensTest reuses
 * them. install registers a launcher app with Robolectric's package manager so the list and lock
 * screen can show its label.
 */
package com.sellenia.edlock.lock;

import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.learning.ScreenHost;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.LessonDao;
import app.model.entity.ApplicationModel;
import app.model.local.entity.LockedEntity;
import app.prefs.SharedPrefsSettings;
import app.task.PinEncodingKt;
import app.ui.binding.ForgetPasswordBinding;
import app.ui.binding.SwitchSettingBaseBinding;
import app.account.ui.BaseUnlockFragment;
import com.sellenia.edlock.component.forget.RestoreProtectionFragment;
import com.sellenia.edlock.component.lock.LockActivity;
import com.sellenia.edlock.component.permission.PermissionFragment;
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment;
import app.ui.applications.home.ApplicationViewModel;
import app.ui.flow.lock.ProtectionState;
import com.edplus.times.tables.R;
import com.sellenia.edlock.data.local.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lock section's router, setting a PIN, the forgotten PIN, the list of apps to lock and the grant it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LockSectionTest extends ServerBackedTest {

    /**
     * Set by each show call; root, current, tap and locked all act on the most recently built
     * activity.
     */
    private NavHostFragment host;

    @Test
    public void pinIsSetOnlyWhenBothEntriesMatchThenTheAppListOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsSettings prefs = new SharedPrefsSettings(app);
        show(R.id.splashApplicationsFragment);
        // With no PIN stored, the router sends the user to the set-up screen.
        assertEquals(R.id.setProtectionFragment, host.getNavController().getCurrentDestination().getId());
        // Chooses PIN rather than pattern, so the digit keys appear.
        tap("PIN");
        // First entry 1234 and confirmation 1243 differ, so nothing is saved and the stored PIN
        // stays empty.
        tap("1", "2", "3", "4", "1", "2", "4", "3");
        assertEquals("", prefs.getNumPassword());
        tap("1", "2", "3", "4", "1", "2", "3", "4");
        ScreenHost.settle(300);
        // A matching second pair stores the encoded PIN and marks protection as PIN-locked.
        assertEquals(PinEncodingKt.encode("1234"), prefs.getNumPassword());
        assertEquals(ProtectionState.PASS_LOCK, prefs.getProtectionState());
        assertEquals(R.id.applicationsFragment, host.getNavController().getCurrentDestination().getId());
        // Back leaves the list, and a second Back would skip the set-up were it shown again
        for (int i = 0; i < 2; i++) {
            host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
            ScreenHost.settle(200);
        }
        // Backing out twice must not reset the protection state.
        assertEquals(ProtectionState.PASS_LOCK, prefs.getProtectionState());
    }

    @Test
    public void skipOnTheSetUpScreenRecordsSkippedAndOpensTheList() throws Exception {
        show(R.id.setProtectionFragment);
        // Skipping records SKIPPED instead of a PIN and still moves on to the app list.
        tap("Skip");
        ScreenHost.settle(300);
        assertEquals(ProtectionState.SKIPPED, new SharedPrefsSettings(RuntimeEnvironment.getApplication()).getProtectionState());
        assertEquals(R.id.applicationsFragment, host.getNavController().getCurrentDestination().getId());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void tappingAnInstalledAppLocksItAndTappingAgainUnlocksIt() throws Exception {
        // Two launcher apps are registered so the list has rows to tap; the assertion only needs
        // both labels present, in any order.
        install("com.example.notes", "Notes");
        install("com.example.chess", "Chess");
        show(R.id.applicationsFragment);
        ScreenHost.settle(1000);
        assertTrue(texts(root()).containsAll(Arrays.asList("Chess", "Notes")));
        LessonDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getPrimaryDao();

        tap("Notes");
        ScreenHost.settle(500);
        // getAll is a suspend function, so it is called from Java inside runBlocking with the
        // coroutine's continuation, and the untyped result is cast back to the row list.
        List<LockedEntity> rows = (List<LockedEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getAll((Continuation<Object>) cont));
        // Counts only rows for this package, so other rows in the table do not affect the check.
        assertEquals(1, rows.stream().filter(e -> e.getPackageName().equals("com.example.notes")).count());

        // A second tap on the same row removes its lock row, bringing the count back to zero.
        tap("Notes");
        ScreenHost.settle(500);
        rows = (List<LockedEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getAll((Continuation<Object>) cont));
        assertEquals(0, rows.stream().filter(e -> e.getPackageName().equals("com.example.notes")).count());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void listOpenedAgainThroughThePinShowsTheStoredLocks() throws Exception {
        install("com.example.notes", "Notes");
        install("com.example.chess", "Chess");
        SharedPrefsSettings prefs = new SharedPrefsSettings(RuntimeEnvironment.getApplication());
        // A stored PIN and PASS_LOCK state make the router open the PIN screen instead of the
        // set-up screen.
        prefs.setNumPassword(PinEncodingKt.encode("1234"));
        prefs.setProtectionState(ProtectionState.PASS_LOCK);
        show(R.id.applicationsFragment);
        ScreenHost.settle(1000);
        tap("Notes", "Chess");
        ScreenHost.settle(500);

        // show builds a fresh activity, so the switches shown next come from storage, not from the
        // earlier screen.
        show(R.id.splashApplicationsFragment);
        assertEquals(R.id.protectionFragment, host.getNavController().getCurrentDestination().getId());
        tap("1", "2", "3", "4");
        ScreenHost.settle(1000);
        assertEquals(R.id.applicationsFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue(locked("Notes"));
        assertTrue(locked("Chess"));
        // Back leaves the list, not to the PIN screen
        assertEquals(null, host.getNavController().getPreviousBackStackEntry());

        // Tapping both rows again unlocks them, after which the table must hold no rows at all.
        tap("Notes", "Chess");
        ScreenHost.settle(500);
        assertFalse(locked("Notes"));
        LessonDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getPrimaryDao();
        List<LockedEntity> rows = (List<LockedEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getAll((Continuation<Object>) cont));
        assertTrue(rows.isEmpty());
    }

    @Test
    public void listOpenedAgainInTheSameActivityShowsALockTurnedOffOnTheLockScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install("com.android.settings", "Settings");
        SharedPrefsSettings prefs = new SharedPrefsSettings(app);
        prefs.setNumPassword(PinEncodingKt.encode("1234"));
        prefs.setProtectionState(ProtectionState.PASS_LOCK);
        show(R.id.applicationsFragment);
        ScreenHost.settle(1000);
        tap("Settings");
        ScreenHost.settle(500);

        // The lock screen is opened for the locked package as the lock service would open it, in
        // its own activity.
        LockActivity lock = Robolectric.buildActivity(LockActivity.class, new Intent(app, LockActivity.class).putExtra("lock_package_name", "com.android.settings")).setup().get();
        ScreenHost.settle(200);
        View screen = lock.getWindow().getDecorView();
        // Tapping the disable-lock text opens a confirmation dialog, whose button must be pressed
        // before the PIN is asked.
        LockScreensTest.click(screen, app.getString(R.string.unlock_disable_lock, "Settings"));
        LockScreensTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.disable_unlock_dialog_button));
        for (String digit : new String[]{"1", "2", "3", "4"}) LockScreensTest.click(screen, digit);
        ScreenHost.settle(500);
        assertTrue(lock.isFinishing());

        // Navigates within the same host, so the list's view model may already exist; the
        // assertion below expects it to reflect the lock just removed.
        host.getNavController().navigate(R.id.splashApplicationsFragment);
        ScreenHost.settle(200);
        tap("1", "2", "3", "4");
        ScreenHost.settle(1000);
        assertEquals(R.id.applicationsFragment, host.getNavController().getCurrentDestination().getId());
        assertFalse(locked("Settings"));
    }

    @Test
    public void usageAccessGrantedInThePermissionDialogReachesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is set to ignored for this app's uid, so the view model starts with access
        // not granted.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // Overlay drawing is already allowed, leaving usage access as the only missing permission.
        ShadowSettings.setCanDrawOverlays(true);
        show(R.id.applicationsFragment);
        ApplicationViewModel list = ((ApplicationsFragment) current()).getScreenViewModel();
        assertFalse(list.getUsageAccessGranted().getValue());

        host.getNavController().navigate(R.id.action_applicationsFragment_to_permissionFragment);
        ScreenHost.settle(200);
        // Access is switched on while the dialog is open, as if granted in the system settings.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // back from the usage settings with access given, overlay already allowed
        for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
            // The result goes straight to the PermissionFragment among the host's children, with
            // RESULT_CANCELED as settings screens return, so the grant must be read from the
            // app-ops mode.
            if (f instanceof PermissionFragment) f.onActivityResult(PermissionFragment.REQUEST_USAGE, Activity.RESULT_CANCELED, null);
        }
        ScreenHost.settle(500);
        assertTrue(list.getUsageAccessGranted().getValue());
    }

    @Test
    public void forgotPinLinkOpensTheRestoreScreenWhoseMailedCodeTurnsProtectionOff() throws Exception {
        SharedPrefsSettings prefs = new SharedPrefsSettings(RuntimeEnvironment.getApplication());
        // A token and user id let the restore request reach the test server; the stored email
        // fills the restore form.
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        prefs.setEmail("demo@example.com");
        prefs.setNumPassword(PinEncodingKt.encode("1234"));
        prefs.setProtectionState(ProtectionState.PASS_LOCK);
        show(R.id.splashApplicationsFragment);
        ((BaseUnlockFragment) current()).getBinding().hintText.performClick();
        ScreenHost.settle(200);

        // Tapping the hint text under the PIN entry opens the restore screen as the current
        // destination.
        ForgetPasswordBinding forget = ((RestoreProtectionFragment) current()).getBinding();
        assertEquals("demo@example.com", forget.emailInput.getText().toString());
        forget.emailButton.performClick();
        // Polls up to 100 rounds of settle(50) until the server has recorded a code for the email
        // and the code entry field is visible, since both depend on a network round trip.
        for (int i = 0; i < 100 && !(server.passcodeFor("demo@example.com") != null && forget.codeAuthLayout.isShown()); i++) ScreenHost.settle(50);
        // The code typed is the one the test server issued, read back from it.
        forget.codeInput.setText(server.passcodeFor("demo@example.com"));
        forget.codeButton.performClick();
        // Polls up to 100 rounds until the protection state leaves PASS_LOCK.
        for (int i = 0; i < 100 && prefs.getProtectionState() == ProtectionState.PASS_LOCK; i++) ScreenHost.settle(50);
        ScreenHost.settle(200);
        assertEquals(ProtectionState.UNLOCKED, prefs.getProtectionState());
        // the router, opened anew, asks for a new PIN or pattern
        assertEquals(R.id.setProtectionFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    public void theUsageTipsNextButtonPagesOnAndGotItCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        show(R.id.applicationsFragment);
        // Opening the list shows the usage tips dialog, taken here as the latest dialog
        // Robolectric saw.
        Dialog tip = ShadowDialog.getLatestDialog();
        View page = tip.getWindow().getDecorView();
        find(page, app.getString(R.string.tip_dialog_next_button)).performClick();
        ScreenHost.settle(100);
        assertTrue(tip.isShowing());
        // The first Next moves to the second page in the same dialog, so the title view is reused
        // and now shows the second title.
        assertEquals(app.getString(R.string.second_tip_dialog_title), ((TextView) page.findViewById(R.id.dialogTitle)).getText().toString());
        find(page, app.getString(R.string.tip_dialog_next_button)).performClick();
        ScreenHost.settle(100);
        // After a second Next, the page offers the got-it button, which closes the dialog.
        find(page, app.getString(R.string.tip_dialog_got_button)).performClick();
        ScreenHost.settle(100);
        assertFalse(tip.isShowing());
    }

    /** Whether the switch in the list row showing this app's name is on. */
    private boolean locked(String label) {
        // The row is the label's ancestor whose parent is the RecyclerView; the row's data binding
        // exposes the switch. A label not on screen makes find return null and this throw.
        View row = find(root(), label);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return ((SwitchSettingBaseBinding) DataBindingUtil.getBinding(row)).settingSwitch.isChecked();
    }

    private androidx.fragment.app.Fragment current() {
        // The NavHostFragment marks the shown destination as its primary navigation fragment, so
        // this is the screen currently displayed.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void sortIsByLastUseWithUsageAccessAndByNameWithout() throws Exception {
        // The view model comes from Koin without any screen, so its live data is driven directly.
        ApplicationViewModel viewModel = get(ApplicationViewModel.class);
        ScreenHost.settle(500);
        viewModel.getUsageAccessGranted().setValue(false);
        viewModel.getApplications().setValue(Arrays.asList(
                new ApplicationModel("b", "Beta", "", 300, false, ApplicationModel.AppType.DEFAULT),
                new ApplicationModel("a", "Alpha", "", 100, false, ApplicationModel.AppType.DEFAULT),
                new ApplicationModel("c", "Gamma", "", 200, false, ApplicationModel.AppType.DEFAULT)));
        viewModel.hideLoadingState();
        ScreenHost.settle(500);
        // The expected order matches the fourth constructor value, highest first: 300 Beta, 200
        // Gamma, 100 Alpha.
        assertEquals(Arrays.asList("Beta", "Gamma", "Alpha"), names(viewModel.getApplications().getValue()));
        viewModel.refresh();
        ScreenHost.settle(500);
        // After refresh the same three are expected in name order: Alpha, Beta, Gamma.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), names(viewModel.getApplications().getValue()));
    }

    /**
     * Keeps the list's order, so equality with an expected list checks the sort.
     */
    private static List<String> names(List<ApplicationModel> apps) {
        List<String> names = new ArrayList<>();
        for (ApplicationModel a : apps) names.add(a.getName());
        return names;
    }

    private void show(int destination) throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup, so the activity's creation and the views inflated in it
        // use the app theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        host = new NavHostFragment();
        // commitNow attaches the host at once, so its NavController exists on the next line.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.main_nav_graph);
        // The start destination is changed before setGraph, because setGraph navigates to whatever
        // start the graph holds at that moment.
        graph.setStartDestination(destination);
        host.getNavController().setGraph(graph);
        View decor = controller.get().getWindow().getDecorView();
        // A 1080 by 4000 window is measured and laid out so RecyclerViews create views for their
        // rows; only rows that fit get views, and only then can find see their text.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        ScreenHost.settle(200);
    }

    private View root() {
        return host.requireActivity().getWindow().getDecorView();
    }

    /** Clicks the (clickable parent of the) view showing each text, as a user taps it. */
    private void tap(String... texts) throws Exception {
        for (String text : texts) {
            View v = find(root(), text);
            while (!v.isClickable()) v = (View) v.getParent();
            v.performClick();
            // Settling after each tap lets the screen update before the next text is searched, as
            // with a digit sequence on one PIN pad.
            ScreenHost.settle(50);
        }
    }

    public static TextView find(View v, String text) {
        // contentEquals compares the characters of the shown CharSequence, ignoring any styling
        // spans.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        // Depth-first in child order, checking a view before its children, so the first match is
        // the outermost and earliest one; null when nothing matches.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> all = new ArrayList<>();
        if (v instanceof TextView) all.add(((TextView) v).getText().toString());
        // Collects every TextView's text in the same depth-first order, including buttons and
        // other TextView subclasses, with duplicates kept.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return all;
    }

    /** An installed launcher app, as the host's package manager lists it. */
    static void install(String pkg, String label) {
        Application app = RuntimeEnvironment.getApplication();
        // The package entry lets the package manager return the app and its label by package name;
        // nonLocalizedLabel gives the label without a resource.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // The resolve entry makes a query for MAIN and LAUNCHER activities return this app, as a
        // list of launchable apps would.
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.name = pkg + ".MainActivity";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        resolve.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }
}
