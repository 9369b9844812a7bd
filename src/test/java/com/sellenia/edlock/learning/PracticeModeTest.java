package com.sellenia.edlock.learning;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.SettingsStore;
import app.ui.binding.QuizSettingsBaseBinding;
import app.ui.quiz.Answer;
import app.ui.quiz.AnswerState;
import app.ui.quiz.AnswerType;
import app.ui.quiz.ViewState;
import app.user.UserViewModel;
import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.camera.CameraPermissionsFragment;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.component.main.MainShellTest;
import com.sellenia.edlock.component.menu.MenuFragment;
import com.sellenia.edlock.component.practice.PracticeQuestionFragment;
import com.sellenia.edlock.component.practice.PracticeWelcomeFragment;
import com.sellenia.edlock.data.local.AppDatabase;

import java.time.Duration;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sellenia.edlock.lock.LockSectionTest.find;

/**
 * Practice mode, opened from the drawer: the welcome slider sets the frequency (3/5/10), start
 * opens the round, and its last right answer ends on the accuracy screen. A camera page in
 * practice asks for the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PracticeModeTest extends ServerBackedTest {

    private SettingsStore prefs;

    /** User 1 with the player Ana, whose topic is "Table of 2". */
    @Before
    public void signIn() throws Exception {
        // AppDatabase keeps the first App's database (a static instance): start from this App's.
        java.lang.reflect.Field db = AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
        MainShellTest.startProviders();
        prefs = signInWithPlayer();
    }

    @Test
    public void fromTheDrawerFrequencyThenARoundThenAccuracy() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenHost.settle(1000);
        activity.getBinding().mDrawer.openDrawer(GravityCompat.START, false);
        ScreenHost.settle(300);
        // The user swipes the menu list to the row.
        RecyclerView list = ((MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavContainer)).getBinding().mRecyclerView;
        for (int i = 0; i < 10 && find(list, "Practice") == null; i++) {
            list.scrollBy(0, list.getHeight() / 2);
            ScreenHost.settle(50);
        }
        View row = find(list, "Practice");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ScreenHost.settle(300);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment);
        assertEquals(R.id.practiceWelcomeFragment, host.getNavController().getCurrentDestination().getId());
        QuizSettingsBaseBinding welcome = ((PracticeWelcomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding();

        welcome.frequencySlider.setProgress(2);
        assertEquals(10, prefs.getPracticeQuizCount());
        welcome.frequencySlider.setProgress(0);
        assertEquals(3, prefs.getPracticeQuizCount());

        welcome.primaryButton.performClick();
        ScreenHost.settle(300);
        assertEquals(R.id.practiceQuestionFragment, host.getNavController().getCurrentDestination().getId());
        PracticeQuestionFragment quiz = (PracticeQuestionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The round is as many right answers long as the slider says (3): the third one ends it.
        for (int i = 0; i < 3; i++) {
            assertEquals(R.id.practiceQuestionFragment, host.getNavController().getCurrentDestination().getId());
            quiz.onAnswerReady(new Answer("6", true, 1, ViewState.DEFAULT, AnswerState.DEFAULT, AnswerType.DEFAULT, false));
            ScreenHost.settle(300);
        }
        assertEquals(R.id.demoLoadingFragment, host.getNavController().getCurrentDestination().getId());
        // After the accuracy screen the user is back in the app, not out of it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ScreenHost.settle(300);
        assertNotEquals(R.id.demoLoadingFragment, host.getNavController().getCurrentDestination().getId());
        assertFalse(activity.isFinishing());
    }

    /**
     * The learner's topic takes video answers (the server allows media contributions on "Table
     * of 2"), so practice adds a camera page; reaching it asks first, then the permission dialog,
     * and once granted the page shows the camera.
     */
    @Test
    public void aCameraPageAsksThenOpensTheCamera() throws Exception {
        ScreenHost screen = new ScreenHost(R.id.practiceWelcomeFragment, new Bundle());
        // The shared player the host's splash loads (MainActivity's).
        UserViewModel session = ViewModelStoreOwnerExtKt.getViewModel(screen.activity,
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(UserViewModel.class), null, null);
        session.fetchCurrentPlayer();
        ScreenHost.settle(1500);
        ((PracticeWelcomeFragment) screen.fragment()).getBinding().primaryButton.performClick();
        ScreenHost.settle(1500);
        PracticeQuestionFragment quiz = (PracticeQuestionFragment) screen.fragment();
        ViewPager2 pages = quiz.getBinding().videoViewPager;
        for (int i = 0; i < 50 && pages.getAdapter().getItemCount() == 0; i++) ScreenHost.settle(200);
        assertEquals(2, pages.getAdapter().getItemCount());

        pages.setCurrentItem(1, false);
        ScreenHost.settle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        View allow = find(ask.getWindow().getDecorView(), "Allow");
        allow.performClick();
        ScreenHost.settle(300);
        assertEquals(R.id.cameraPermissionsFragment, screen.current());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(CameraPermissionsFragment.Companion.getPERMISSIONS());
        CameraPermissionsFragment permission = null;
        for (Fragment f : screen.host.getChildFragmentManager().getFragments()) {
            if (f instanceof CameraPermissionsFragment) permission = (CameraPermissionsFragment) f;
        }
        int granted = PackageManager.PERMISSION_GRANTED;
        permission.onRequestPermissionsResult(10, CameraPermissionsFragment.Companion.getPERMISSIONS(), new int[]{granted, granted});
        ScreenHost.settle(500);
        assertEquals(R.id.practiceQuestionFragment, screen.current());
        // The page drops its dim cover and shows the camera preview.
        assertEquals(View.GONE, pages.findViewById(R.id.dimBackground).getVisibility());
        assertEquals(View.VISIBLE, pages.findViewById(R.id.cameraView).getVisibility());
    }
}
