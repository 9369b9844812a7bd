package com.sellenia.edlock.onboarding;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.facebook.internal.FacebookInitProvider;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.sign.topic.SignUpTopicSelectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.auth.state.AuthState;
import app.base.list.ItemListAdapter;
import app.data.repository.PlayerSource;
import app.prefs.SettingsStore;
import com.sellenia.edlock.data.model.sources.PlayerData;
import course.data.CourseTopicData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Get started" opens the sign-up topic picker, which signs a new user up on the server and offers a locked topic for the credits it holds; a chosen topic leads to the home course. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignUpTopicTest extends ServerBackedTest {

    /** Main-thread work, the coroutines' delays and the server calls all get to run. */
    public static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Settles until done holds, for at most 30 s: the server's answers come late on a busy machine. */
    public static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static NavHostFragment show(int destination) {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class); // rows load images through Picasso.get()
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        NavHostFragment host = new NavHostFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.main_nav_graph);
        graph.setStartDestination(destination);
        host.getNavController().setGraph(graph, new Bundle());
        return host;
    }

    public static RecyclerView list(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
        }
        return null;
    }

    @Test
    public void aNewUserGetsAnAccountAndAPlayerThenReachesTheStudyScreen() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class); // started with the app, as the manifest has it
        NavHostFragment host = show(R.id.signUpTopicsFragment); // where "Get started" goes, with no container
        SettingsStore prefs = get(SettingsStore.class);
        for (int wait = 0; wait < 40 && prefs.getUserId().isEmpty(); wait++) settle(500); // the first calls are slow on a busy machine
        settle(6000);
        String userId = prefs.getUserId();
        // createAccount, registerUserDevice and createPlayer reached the server
        assertNotNull(server.deviceTokenOf(Integer.parseInt(userId)));
        PlayerData players = (PlayerData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> get(PlayerSource.class).getPlayerData(userId, c));
        assertEquals(1, players.getPlayers().size());
        assertTrue(players.getPlayers().get(0).getPlayer().getName().startsWith("Guest"));

        SignUpTopicSelectFragment picker = (SignUpTopicSelectFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView topics = list((ViewGroup) picker.requireView());
        assertTrue(topics.getAdapter().getItemCount() > 0); // the learner's course, from the server
        // a locked topic offers the credits the server holds
        topics.measure(0, 0);
        topics.layout(0, 0, 1000, 2000);
        ((topic.course.adapter.CourseViewHolder) topics.findViewHolderForAdapterPosition(1)).getBinding().courseContainer.performClick();
        app.ui.binding.DialogBinding dialog = ((app.topic.dialog.TopicDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getBinding();
        assertEquals("Table of 3", dialog.dialogTitle.getText().toString());
        assertEquals("You have 1 credit", dialog.dialogCredits.getText().toString());
        picker.onOpenTopic((CourseTopicData) ((ItemListAdapter<?>) topics.getAdapter()).getItem(0));
        settle(6000);
        assertEquals(AuthState.AUTHORIZED, prefs.getState());
        assertEquals(R.id.homeCourseFragment, host.getNavController().getCurrentDestination().getId());
        assertFalse(host.getNavController().getBackStack().stream().anyMatch(e -> e.getDestination().getId() == R.id.signUpTopicsFragment)); // Back leaves
    }
}
