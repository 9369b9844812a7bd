/*
 * Hosts a single destination of the main navigation graph in a bare FragmentActivity, so fragment
 * tests run against the real graph and its actions. The constructor themes the activity, adds a
 * NavHostFragment synchronously, inflates the graph, moves its start destination to the requested
 * one and sets it with the given arguments. nav, current and fragment read the controller, its
 * current destination id and the fragment on screen. idle drains queued main-looper work, and
 * settle repeats that between short sleeps so work on other threads can post its results back.
 */
package com.sellenia.edlock.learning;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.edplus.times.tables.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shows one destination of the main graph in a plain FragmentActivity, as MainActivity's host would,
 * so its actions navigate through the real graph.
 */
public final class ScreenHost {
    final FragmentActivity activity;
    final NavHostFragment host;

    ScreenHost(int destination, Bundle args) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        // The theme goes on before setup, so the window and every view inflated afterwards resolve
        // the app's attributes.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        host = new NavHostFragment();
        // commitNow attaches the host at once, so its NavController exists when the graph is
        // inflated next.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.xml.main_nav_graph);
        // Replacing the start destination lets any destination open first, and args become that
        // destination's arguments.
        graph.setStartDestination(destination);
        host.getNavController().setGraph(graph, args);
        // Draining the looper leaves the start destination's fragment created before the
        // constructor returns.
        idle();
    }

    NavController nav() {
        return host.getNavController();
    }

    int current() {
        return nav().getCurrentDestination().getId();
    }

    Fragment fragment() {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (IO dispatcher, the server) finish and the main thread catch up. */
    public static void settle(long millis) throws InterruptedException {
        // Wall-clock time is used because background threads run in real time; settle(700) loops
        // about 14 times, idling before each 50 ms sleep, then idles once more so work posted
        // during the last sleep also runs. With 0 ms the loop is skipped and only the final idle
        // happens.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }
}
