package com.sellenia.edlock.host;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsSeekBar;
import android.widget.AbsSpinner;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: launches the app as its manifest declares it (the Application first,
 * then the launcher activity with optional extras), follows the activities it starts, and after the
 * launch and after each step prints the resumed activity, the fragments and dialogs shown, what a
 * user reads on screen (texts as shown, field errors, descriptions of views without text, toasts)
 * and writes a PNG of the screen with every window in its order. It adds no behaviour of the app's
 * own, and a step does only what a user can: it acts on a view that is shown, enabled, on the
 * screen (a view in a scrolling container is first scrolled to) and not covered; while a dialog
 * shows, only its views.
 *
 * Properties: extras="action=action_quiz,lock_package_name=com.android.settings"
 * steps="tap:signInButton;tap:OK#2;type:emailInput=a@b.c;select:delaySpinner=2;slide:slider=5;draw:patternGrid=1-2-3-6;back;grant:usage;wait:2000;install:com.foo=Foo;drawer;scroll:menuItems;return"
 * (or stepsFile=path, one step a line), out=directory for the PNGs (default target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class StartApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private File out;
    private stub.server.BackendServer server;
    private Intent outside;
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    private int shot;
    private int toasts;

    @Test
    public void run() throws Exception {
        if (!"off".equals(System.getProperty("server"))) System.setProperty("edlock.server", (server = new stub.server.BackendServer()).start().baseUrl());
        out = new File(System.getProperty("out", "target/screens"));
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The providers the manifest declares start with the app, as Android starts them.
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS);
        if (self.providers != null) {
            for (android.content.pm.ProviderInfo provider : self.providers) {
                Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
            }
        }
        withoutUsageAccess();
        start(launchIntent(System.getProperty("extras", "")));
        report("launch");
        for (String step : steps()) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            System.out.println("== step: " + step);
            try {
                perform(step);
            } catch (StepFailed e) {
                System.out.println("step failed: " + e.getMessage());
            } catch (Throwable e) {
                System.out.println("step failed: " + e);
                e.printStackTrace(System.out);
            }
            settle();
            follow();
            report(step);
        }
    }

    private List<String> steps() throws Exception {
        List<String> steps = new ArrayList<>();
        String file = System.getProperty("stepsFile");
        if (file != null && !file.isEmpty()) {
            steps.addAll(Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8));
        }
        String inline = System.getProperty("steps", "");
        for (String s : inline.split(";")) steps.add(s);
        return steps;
    }

    /** The launcher's intent with the given extras (name=value, comma separated). */
    private Intent launchIntent(String extras) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launch.setComponent(launcher(RuntimeEnvironment.getApplication()));
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) launch.putExtra(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return launch;
    }

    private ComponentName launcher(Context context) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().resolveActivity(main, 0).activityInfo;
        return new ComponentName(info.packageName, info.name);
    }

    private void start(Intent intent) throws Exception {
        start(intent, -1);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("activity " + intent.getComponent().getClassName() + " is not in the build");
            return;
        }
        if (!stack.isEmpty()) {
            top().pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (requestCode >= 0) {
            requestCodes.put(controller.get(), requestCode);
            shadowOf(controller.get()).setCallingActivity(top().get().getComponentName());
        }
        stack.add(controller);
        try {
            controller.setup();
        } catch (Throwable e) {
            System.out.println("activity " + cls.getName() + " failed to start: " + e);
            e.printStackTrace(System.out);
        }
        settle();
        follow();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Starts what the app asked to start, and drops finished activities. */
    private void follow() throws Exception {
        for (int guard = 0; guard < 20; guard++) {
            Intent next = null;
            int code = -1;
            ShadowActivity.IntentForResult started;
            // Every start the app made, in order, with its request code (-1: not for a result).
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                next = started.intent;
                code = started.requestCode;
            }
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    Integer request = requestCodes.remove(c.get());
                    if (i > 0 && request != null && request >= 0) {
                        // As Android does, the one that started it for a result gets its result.
                        shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(),
                                shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    try {
                        c.pause().stop().destroy();
                    } catch (Throwable ignored) {
                        // already past those states
                    }
                    stack.remove(i);
                    changed = true;
                }
            }
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next, code);
                return;
            } else if (next != null) {
                System.out.println("outside intent: " + next);
                outside = next;
            }
            if (!changed) return;
            if (!stack.isEmpty()) {
                try {
                    top().resume();
                } catch (Throwable ignored) {
                    // already resumed
                }
            }
        }
    }

    /** A moment after a step, as a user takes it to look: the app's clock runs with the real one (animations end). */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void perform(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap": {
                reach(arg, true).performClick();
                break;
            }
            case "type": {
                // The user taps the field (it takes the focus) and types the text in.
                String name = arg.substring(0, arg.indexOf('='));
                View v = reach(name, false);
                if (!(v instanceof TextView) || !v.onCheckIsTextEditor()) throw new StepFailed("not a text field " + name);
                v.requestFocus();
                String text = arg.substring(arg.indexOf('=') + 1);
                // mail:<address> is the one-time code the stand-in server mailed there, as the user reads it
                if (text.startsWith("mail:") && server != null) text = String.valueOf(server.passcodeFor(text.substring(5)));
                // The keyboard types over the whole text (selected first), through the field's input connection.
                android.view.inputmethod.InputConnection keyboard = v.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
                if (keyboard == null) throw new StepFailed("no keyboard for " + name);
                keyboard.setSelection(0, ((TextView) v).length());
                keyboard.commitText(text, 1);
                break;
            }
            case "select": {
                // The user opens the spinner and taps the item at this position of its list.
                String name = arg.substring(0, arg.indexOf('='));
                int position = Integer.parseInt(arg.substring(arg.indexOf('=') + 1).trim());
                View v = reach(name, false);
                if (!(v instanceof AbsSpinner)) throw new StepFailed("not a spinner " + name);
                AbsSpinner spinner = (AbsSpinner) v;
                if (spinner.getAdapter() == null || position < 0 || position >= spinner.getAdapter().getCount()) {
                    throw new StepFailed("no item " + position + " in " + name);
                }
                spinner.setSelection(position);
                break;
            }
            case "slide": {
                // The user puts a finger on the bar where the value lies and lifts it.
                String name = arg.substring(0, arg.indexOf('='));
                int value = Integer.parseInt(arg.substring(arg.indexOf('=') + 1).trim());
                View v = reach(name, false);
                if (!(v instanceof AbsSeekBar)) throw new StepFailed("not a slider " + name);
                slide((AbsSeekBar) v, name, value);
                break;
            }
            case "launch":
                start(launchIntent(arg));
                break;
            case "draw": {
                // The user's finger goes through these cells of a pattern grid, numbered 1-9 row by row.
                String name = arg.substring(0, arg.indexOf('='));
                draw(reach(name, false), name, arg.substring(arg.indexOf('=') + 1));
                break;
            }
            case "back": {
                // The back key goes to the focused window: the top dialog (or a popup that takes keys) before the activity.
                View top = null;
                for (View w : windows()) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
                    if (lp == null || (lp.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) top = w;
                }
                if (top != null && top != top().get().getWindow().getDecorView()) {
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    top().get().onBackPressed();
                }
                break;
            }
            case "scroll": {
                // The user's swipe up over a list or scroll view (by id name); over a pager, on to its next page.
                View v = reach(arg, false);
                if (v instanceof ViewPager2 && ((ViewPager2) v).isUserInputEnabled()) ((ViewPager2) v).setCurrentItem(((ViewPager2) v).getCurrentItem() + 1);
                else v.scrollBy(0, v.getHeight() / 2);
                break;
            }
            case "return":
                // The user comes back from the outside screen (system settings) the app opened for a result.
                shadowOf(top().get()).receiveResult(outside, Activity.RESULT_CANCELED, null);
                break;
            case "drawer": {
                // The user's swipe from the start edge: opens the screen's navigation drawer, unless the screen locks it.
                View d = drawer(top().get().getWindow().getDecorView());
                if (d == null) throw new IllegalArgumentException("no drawer");
                DrawerLayout layout = (DrawerLayout) d;
                if (layout.getDrawerLockMode(androidx.core.view.GravityCompat.START) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                    throw new StepFailed("the drawer is locked on this screen");
                }
                layout.openDrawer(androidx.core.view.GravityCompat.START, false);
                break;
            }
            case "grant":
                grant(arg);
                break;
            case "wait": {
                // Time passes for the app's clock and for its background work (the server, IO threads) alike.
                long ms = Long.parseLong(arg.isEmpty() ? "1000" : arg);
                for (long done = 0; done < ms; done += 50) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, ms - done)));
                    Thread.sleep(Math.min(50, ms - done));
                }
                break;
            }
            case "install": {
                String pkg = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
                String label = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : pkg;
                install(pkg, label);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** A touch where the bar shows the value (down and up at one spot), as on a device. */
    private void slide(AbsSeekBar bar, String name, int value) throws StepFailed {
        if (value < bar.getMin() || value > bar.getMax()) throw new StepFailed("no value " + value + " on " + name + " (" + bar.getMin() + ".." + bar.getMax() + ")");
        int width = bar.getWidth();
        int left = bar.getPaddingLeft();
        int available = width - left - bar.getPaddingRight();
        int from = -1;
        int to = -1;
        for (int x = 0; x <= width; x++) {
            // where AbsSeekBar puts a touch at x
            float scale = x < left ? 0f : x > width - bar.getPaddingRight() ? 1f : (x - left) / (float) available;
            if (Math.round(scale * (bar.getMax() - bar.getMin()) + bar.getMin()) == value) {
                if (from < 0) from = x;
                to = x;
            }
        }
        if (from < 0) throw new StepFailed("no spot for " + value + " on " + name);
        int x = (from + to) / 2;
        float y = bar.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent lift = MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0);
        bar.dispatchTouchEvent(press);
        bar.dispatchTouchEvent(lift);
        press.recycle();
        lift.recycle();
        if (bar.getProgress() != value) throw new StepFailed(name + " went to " + bar.getProgress() + ", not " + value);
    }

    /**
     * A touch drawn as a finger does over a 3x3 pattern grid: down on the first cell's centre, moving
     * in small steps through the next ones' centres, up on the last; the window hands the touches on.
     */
    private void draw(View grid, String name, String cells) throws StepFailed {
        List<float[]> points = new ArrayList<>();
        int[] at = new int[2];
        grid.getLocationInWindow(at);
        for (String cell : cells.split("-")) {
            int n = cell.trim().matches("[1-9]") ? Integer.parseInt(cell.trim()) - 1 : -1;
            if (n < 0) throw new StepFailed("no cell " + cell + " on " + name + " (1..9)");
            points.add(new float[]{at[0] + (n % 3 + 0.5f) * grid.getWidth() / 3f, at[1] + (n / 3 + 0.5f) * grid.getHeight() / 3f});
        }
        View window = grid.getRootView();
        long down = SystemClock.uptimeMillis();
        long time = down;
        window.dispatchTouchEvent(touch(down, time, MotionEvent.ACTION_DOWN, points.get(0)));
        for (int i = 1; i < points.size(); i++) {
            float[] from = points.get(i - 1);
            float[] to = points.get(i);
            for (int step = 1; step <= 10; step++) {
                float[] p = {from[0] + (to[0] - from[0]) * step / 10, from[1] + (to[1] - from[1]) * step / 10};
                window.dispatchTouchEvent(touch(down, time += 16, MotionEvent.ACTION_MOVE, p));
            }
        }
        window.dispatchTouchEvent(touch(down, time + 16, MotionEvent.ACTION_UP, points.get(points.size() - 1)));
    }

    private static MotionEvent touch(long down, long time, int action, float[] at) {
        return MotionEvent.obtain(down, time, action, at[0], at[1], 0);
    }

    /** As on a device, the app starts without usage access (Robolectric's app ops allow an op never set) until grant:usage. */
    private void withoutUsageAccess() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    private void grant(String what) {
        Application app = RuntimeEnvironment.getApplication();
        switch (what) {
            case "usage": {
                AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
                shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
                break;
            }
            case "overlay":
                ShadowSettings.setCanDrawOverlays(true);
                break;
            case "camera": {
                shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
                // Granted while the system's permission dialog asks: that dialog answers the app.
                if (outside != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(outside.getAction())) {
                    org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top().get()).getLastRequestedPermission();
                    int[] results = new int[asked.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
                    outside = null;
                    top().get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown grant " + what);
        }
    }

    private void install(String pkg, String label) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.name = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        used(pkg);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ComponentName component = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, new android.content.IntentFilter(Intent.ACTION_MAIN) {{
            addCategory(Intent.CATEGORY_LAUNCHER);
        }});
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(main, new android.content.pm.ResolveInfo() {{
            activityInfo = new ActivityInfo();
            activityInfo.packageName = pkg;
            activityInfo.name = pkg + ".MainActivity";
            activityInfo.applicationInfo = info.applicationInfo;
            nonLocalizedLabel = label;
        }});
    }

    /** The app opened by the user now, as the device's usage stats record it in each of their intervals. */
    private static void used(String pkg) {
        long now = System.currentTimeMillis();
        android.app.usage.UsageStats stats = org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pkg).setFirstTimeStamp(0).setLastTimeStamp(now).setLastTimeUsed(now).build();
        Object manager = RuntimeEnvironment.getApplication().getSystemService(Context.USAGE_STATS_SERVICE);
        for (int interval = android.app.usage.UsageStatsManager.INTERVAL_DAILY; interval <= android.app.usage.UsageStatsManager.INTERVAL_YEARLY; interval++) {
            shadowOf((android.app.usage.UsageStatsManager) manager).addUsageStats(interval, stats);
        }
    }

    private View drawer(View v) {
        if (v instanceof androidx.drawerlayout.widget.DrawerLayout) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = drawer(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The windows on screen, bottom first: the resumed activity's, then those over it (drawn and touched in this order).
     * A dialog that a recreated activity shows again is added before the activity's own window, and still lies over it.
     */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (stack.isEmpty()) return windows;
        View decor = top().get().getWindow().getDecorView();
        List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        int from = all.indexOf(decor);
        windows.add(decor);
        List<View> overlays = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            View w = all.get(i);
            if (w == decor || w.getVisibility() != View.VISIBLE || !w.isAttachedToWindow()) continue;
            if (type(w) >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) overlays.add(w);
            else if ((from >= 0 && i > from) || token(w) == token(decor)) windows.add(w);
        }
        windows.addAll(overlays);
        return windows;
    }

    /** The token of the activity a window belongs to (a popup's is the window under it). */
    private static android.os.IBinder token(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) window.getLayoutParams()).token : null;
    }

    private static int type(View window) {
        return window.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) window.getLayoutParams()).type : WindowManager.LayoutParams.TYPE_APPLICATION;
    }

    private static boolean popup(View window) {
        return type(window) >= WindowManager.LayoutParams.FIRST_SUB_WINDOW && type(window) <= WindowManager.LayoutParams.LAST_SUB_WINDOW;
    }

    /** The windows a touch can reach, top first: the popups on top, then the top dialog (or the activity if none shows). */
    private List<View> touchable() {
        List<View> windows = windows();
        List<View> touchable = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            touchable.add(w);
            if (!popup(w)) break;
        }
        return touchable;
    }

    /**
     * The view a user's finger reaches for the key: an id name or the whole text as shown (for a view
     * without text, its description), "#n" picking the n-th such view in screen order. A view in a
     * scrolling container is scrolled to first; one that stays off the screen, is disabled or covered
     * fails the step. With press, the clickable view holding it (a text's row or button).
     */
    private View reach(String key, boolean press) throws StepFailed {
        String name = key;
        int nth = 1;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(.+)#(\\d+)").matcher(key);
        if (m.matches()) {
            name = m.group(1);
            nth = Integer.parseInt(m.group(2));
        }
        List<View> windows = touchable();
        List<View> found = matches(windows, name);
        if (found.isEmpty()) found = seek(windows, name);
        if (found.isEmpty()) {
            List<View> under = matches(windows(), name);
            if (!under.isEmpty()) throw new StepFailed("covered by a dialog " + key);
            throw new StepFailed("no view " + key);
        }
        // Those a user can see or scroll to, in screen order; a match only off the screen fails.
        List<View> seen = new ArrayList<>();
        for (View v : found) if (onScreen(v) != null || scrollable(v)) seen.add(v);
        if (seen.isEmpty()) throw new StepFailed("not on screen " + key);
        Collections.sort(seen, Comparator.comparingInt((View v) -> screen(v)[1]).thenComparingInt(v -> screen(v)[0]));
        if (nth > seen.size()) throw new StepFailed("no view " + key + " (" + seen.size() + " on screen)");
        View aim = seen.get(nth - 1);
        scrollTo(aim);
        Rect spot = onScreen(aim);
        if (spot == null) throw new StepFailed("not on screen " + key);
        View target = aim;
        while (press && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (!target.isClickable()) target = aim;
        if (!target.isEnabled() || !aim.isEnabled()) throw new StepFailed("not enabled " + key);
        String cover = cover(aim, target, spot, windows);
        if (cover != null) throw new StepFailed("covered by " + cover + " " + key);
        return target;
    }

    /** A user looking for a row not shown yet swipes through the lists on the screen (on, then back) until it shows. */
    private List<View> seek(List<View> windows, String key) {
        List<RecyclerView> lists = new ArrayList<>();
        for (View w : windows) lists(w, lists);
        for (RecyclerView list : lists) {
            if (onScreen(list) == null || list.getLayoutManager() == null || list.getParent() instanceof ViewPager2) continue;
            boolean vertical = list.getLayoutManager().canScrollVertically();
            for (int direction = 1; direction >= -1; direction -= 2) {
                for (int swipe = 0; swipe < 100; swipe++) {
                    if (vertical ? !list.canScrollVertically(direction) : !list.canScrollHorizontally(direction)) break;
                    if (vertical) list.scrollBy(0, direction * list.getHeight() / 2);
                    else list.scrollBy(direction * list.getWidth() / 2, 0);
                    shadowOf(Looper.getMainLooper()).idle();
                    List<View> found = matches(windows, key);
                    if (!found.isEmpty()) return found;
                }
            }
        }
        return new ArrayList<>();
    }

    private void lists(View v, List<RecyclerView> lists) {
        if (!v.isShown()) return;
        if (v instanceof RecyclerView) lists.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) lists(g.getChildAt(i), lists);
        }
    }

    private List<View> matches(List<View> windows, String key) {
        List<View> found = new ArrayList<>();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id != 0) for (View w : windows) byId(w, id, found);
        if (found.isEmpty()) for (View w : windows) byText(w, key, found);
        return found;
    }

    private void byId(View v, int id, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) byId(g.getChildAt(i), id, found);
        }
    }

    private void byText(View v, String text, List<View> found) {
        if (!v.isShown()) return;
        String shown = shown(v);
        if (shown.isEmpty()) shown = description(v);
        if (text.equals(shown)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) byText(g.getChildAt(i), text, found);
        }
    }

    /** A text view's text as the screen shows it (all caps, password dots), or its hint while empty. */
    private static String shown(View v) {
        if (!(v instanceof TextView)) return "";
        TextView t = (TextView) v;
        CharSequence text = t.getText();
        if (text == null || text.length() == 0) return t.getHint() == null ? "" : t.getHint().toString().trim();
        TransformationMethod method = t.getTransformationMethod();
        if (method != null) text = method.getTransformation(text, t);
        return String.valueOf(text).trim();
    }

    /** The description of a view that shows no text (an image, an icon button). */
    private static String description(View v) {
        if (v instanceof TextView && !shown(v).isEmpty()) return "";
        if (v instanceof ViewGroup) return "";
        return v.getContentDescription() == null ? "" : v.getContentDescription().toString().trim();
    }

    /** The part of the view on the screen (screen coordinates), or null if none is. */
    private static Rect onScreen(View v) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) return null;
        Rect window = frame(v.getRootView());
        r.offset(window.left, window.top);
        android.util.DisplayMetrics screen = v.getResources().getDisplayMetrics();
        if (!r.intersect(0, 0, screen.widthPixels, screen.heightPixels) || r.isEmpty()) return null;
        return r;
    }

    private static int[] screen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect window = frame(v.getRootView());
        at[0] += window.left;
        at[1] += window.top;
        return at;
    }

    /** Where a window lies on the screen: placed by its gravity and offsets, as the window manager places it. */
    private static Rect frame(View window) {
        Rect frame = new Rect(0, 0, window.getWidth(), window.getHeight());
        if (!(window.getLayoutParams() instanceof WindowManager.LayoutParams)) return frame;
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        android.util.DisplayMetrics screen = window.getResources().getDisplayMetrics();
        android.view.Gravity.apply(lp.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, screen.widthPixels, screen.heightPixels), lp.x, lp.y, frame);
        return frame;
    }

    private static boolean scroller(View v) {
        return v instanceof ScrollView || v instanceof HorizontalScrollView || v instanceof NestedScrollView
                || v instanceof RecyclerView || v instanceof ViewPager2;
    }

    /** In a scrolling container that is itself on the screen. */
    private static boolean scrollable(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (scroller((View) p) && onScreen((View) p) != null) return true;
        }
        return false;
    }

    /** Scrolls each scrolling container holding the view until it shows the view, as a user's swipe does. */
    private void scrollTo(View v) {
        View child = v;
        for (ViewParent p = v.getParent(); p instanceof View; child = (View) p, p = p.getParent()) {
            View container = (View) p;
            if (container instanceof ViewPager2) {
                ViewPager2 pager = (ViewPager2) container;
                RecyclerView pages = (RecyclerView) pager.getChildAt(0);
                View page = v;
                while (page.getParent() != pages) page = (View) page.getParent();
                int position = pages.getChildAdapterPosition(page);
                if (position >= 0 && position != pager.getCurrentItem() && pager.isUserInputEnabled()) pager.setCurrentItem(position, false);
            } else if (scroller(container) && !(container.getParent() instanceof ViewPager2)) {
                Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
                if (child != v) ((ViewGroup) child).offsetDescendantRectToMyCoords(v, r);
                ((ViewGroup) container).requestChildRectangleOnScreen(child, r, true);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What lies over the spot where the finger lands, if not the view: the drawer, a popup, another view. */
    private String cover(View aim, View target, Rect spot, List<View> windows) {
        View window = aim.getRootView();
        for (View w : windows) {
            if (w == window) break;
            Rect over = onScreen(w);
            if (over != null && over.contains(spot.centerX(), spot.centerY())) return "a popup";
        }
        View child = aim;
        for (ViewParent p = aim.getParent(); p instanceof View; child = (View) p, p = p.getParent()) {
            if (!(p instanceof DrawerLayout)) continue;
            DrawerLayout layout = (DrawerLayout) p;
            for (int i = 0; i < layout.getChildCount(); i++) {
                View drawer = layout.getChildAt(i);
                boolean isDrawer = ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY;
                if (isDrawer && drawer != child && layout.isDrawerVisible(drawer)) return "the drawer";
            }
        }
        Rect frame = frame(window);
        View hit = hit(window, spot.centerX() - frame.left, spot.centerY() - frame.top);
        if (hit == null || related(hit, target) || related(target, hit)) return null;
        return name(hit);
    }

    private static boolean related(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }

    /** The view a touch at (x, y) in the view's coordinates goes to: the topmost clickable one, as a ViewGroup hands touches on. */
    private static View hit(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) children.add(g.getChildAt(i));
            // drawn last (highest Z, then later child) is touched first
            Collections.reverse(children);
            children.sort(Comparator.comparingDouble((View c) -> -c.getZ()));
            for (View c : children) {
                if (c.getVisibility() != View.VISIBLE) continue;
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (cx < 0 || cy < 0 || cx >= c.getWidth() || cy >= c.getHeight()) continue;
                View h = hit(c, cx, cy);
                if (h != null) return h;
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    private List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : fragments) {
            all.add(f);
            if (f.isAdded()) all.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return all;
    }

    private void report(String label) throws Exception {
        System.out.println("---- after " + label);
        if (stack.isEmpty()) {
            System.out.println("no activity is open");
            return;
        }
        Activity activity = top().get();
        System.out.println("resumed activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : all(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                if (f.isVisible() || f instanceof DialogFragment) {
                    System.out.println((f instanceof DialogFragment ? "dialog: " : "fragment: ") + f.getClass().getName());
                }
            }
        }
        List<View> windows = windows();
        StringBuilder texts = new StringBuilder();
        StringBuilder off = new StringBuilder();
        for (View window : windows) {
            if (window != windows.get(0)) texts.append("\n  -- over it, a ").append(popup(window) ? "popup" : type(window) >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? "system window" : "dialog").append(":");
            texts(window, texts, off);
        }
        System.out.println("texts on screen:" + texts);
        if (off.length() > 0) System.out.println("off the screen (no scrolling reaches them):" + off);
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            Toast toast = shown.get(toasts);
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text == null && toast.getView() != null) {
                StringBuilder sb = new StringBuilder();
                texts(toast.getView(), sb, new StringBuilder());
                text = sb.toString();
            }
            System.out.println("toast: " + text);
        }
        android.util.DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            }
            Rect frame = frame(window);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File(out, String.format("%02d-%s.png", shot++, label.replaceAll("[^A-Za-z0-9_]+", "_")));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + png.getPath());
    }

    /** What a user reads: texts as shown, field errors, descriptions of views without text; "(scroll)" where a swipe shows it. */
    private void texts(View v, StringBuilder sb, StringBuilder off) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || "textinput_error".equals(name(v))) return;
        StringBuilder line = new StringBuilder();
        String text = shown(v);
        if (!text.isEmpty()) line.append("\n  [").append(name(v)).append("] ").append(text);
        if (v instanceof TextView && ((TextView) v).getError() != null) {
            line.append("\n  [").append(name(v)).append("] error: ").append(((TextView) v).getError());
        }
        if (v instanceof TextInputLayout && ((TextInputLayout) v).isErrorEnabled() && ((TextInputLayout) v).getError() != null) {
            line.append("\n  [").append(name(v)).append("] error: ").append(((TextInputLayout) v).getError());
        }
        if (v instanceof TextInputLayout && ((TextInputLayout) v).isHintEnabled() && ((TextInputLayout) v).getHint() != null) {
            line.append("\n  [").append(name(v)).append("] (label) ").append(((TextInputLayout) v).getHint());
        }
        String description = description(v);
        if (!description.isEmpty()) line.append("\n  [").append(name(v)).append("] (description) ").append(description);
        String state = state(v);
        if (!state.isEmpty()) line.append("\n  [").append(name(v)).append("] ").append(state);
        if (line.length() > 0) {
            if (onScreen(v) != null) sb.append(line);
            else if (scrollable(v)) sb.append(line.toString().replace("\n  [", "\n  (scroll) ["));
            else if (!inClosedDrawer(v)) off.append(line);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb, off);
        }
    }

    /** A switch's or check box's state as a user sees it, e.g. "(switch) on"; empty for any other view. */
    private static String state(View v) {
        String kind = v instanceof android.widget.CheckBox ? "check box"
                : v instanceof android.widget.Switch || v instanceof androidx.appcompat.widget.SwitchCompat ? "switch" : null;
        return kind == null ? "" : "(" + kind + ") " + (((android.widget.CompoundButton) v).isChecked() ? "on" : "off");
    }

    private static boolean inClosedDrawer(View v) {
        View child = v;
        for (ViewParent p = v.getParent(); p instanceof View; child = (View) p, p = p.getParent()) {
            if (p instanceof DrawerLayout && child.getLayoutParams() instanceof DrawerLayout.LayoutParams
                    && ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY
                    && !((DrawerLayout) p).isDrawerVisible(child)) return true;
        }
        return false;
    }

    private String name(View v) {
        if (v.getId() == View.NO_ID || (v.getId() & 0xff000000) == 0) return v.getClass().getSimpleName();
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** A step a user can't do on this screen; reported as "step failed: " and the reason. */
    private static final class StepFailed extends Exception {
        StepFailed(String reason) {
            super(reason);
        }
    }
}
