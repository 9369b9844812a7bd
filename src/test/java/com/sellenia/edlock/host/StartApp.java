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
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: launches the app as its manifest declares it (the Application first,
 * then the launcher activity with optional extras), follows the activities it starts, and after the
 * launch and after each step prints the resumed activity, the fragments and dialogs shown and the
 * texts on screen, and writes a PNG of the screen. It adds no behaviour of the app's own.
 *
 * Properties: extras="action=action_quiz,lock_package_name=com.android.settings"
 * steps="tap:signInButton;type:emailInput=a@b.c;back;grant:usage;wait:2000;install:com.foo=Foo;drawer;scroll:menuItems;return"
 * (or stepsFile=path, one step a line), out=directory for the PNGs (default target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class StartApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private File out;
    private Intent outside;
    private int shot;

    @Test
    public void run() throws Exception {
        if (!"off".equals(System.getProperty("server"))) System.setProperty("edlock.server", new stub.server.BackendServer().start().baseUrl());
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
        start(launchIntent(System.getProperty("extras", "")));
        report("launch");
        for (String step : steps()) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            System.out.println("== step: " + step);
            try {
                perform(step);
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

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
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
            for (ActivityController<? extends Activity> c : stack) {
                Intent i = shadowOf(c.get()).getNextStartedActivity();
                if (i != null) next = i;
            }
            Intent appNext = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (appNext != null) next = appNext;
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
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
                start(next);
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

    private void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void perform(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap": {
                View v = find(arg);
                if (v == null) throw new IllegalArgumentException("no view " + arg);
                v.performClick();
                break;
            }
            case "type": {
                String name = arg.substring(0, arg.indexOf('='));
                View v = find(name);
                if (!(v instanceof TextView)) throw new IllegalArgumentException("no text view " + name);
                ((TextView) v).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            }
            case "launch":
                start(launchIntent(arg));
                break;
            case "back":
                top().get().onBackPressed();
                break;
            case "scroll": {
                // The user's swipe up over a list or scroll view (by id name).
                View v = find(arg);
                if (v == null) throw new IllegalArgumentException("no view " + arg);
                v.scrollBy(0, v.getHeight() / 2);
                break;
            }
            case "return":
                // The user comes back from the outside screen (system settings) the app opened for a result.
                shadowOf(top().get()).receiveResult(outside, Activity.RESULT_CANCELED, null);
                break;
            case "drawer": {
                // The user's swipe from the start edge: opens the screen's navigation drawer.
                View d = drawer(top().get().getWindow().getDecorView());
                if (d == null) throw new IllegalArgumentException("no drawer");
                ((androidx.drawerlayout.widget.DrawerLayout) d).openDrawer(androidx.core.view.GravityCompat.START, false);
                break;
            }
            case "grant":
                grant(arg);
                break;
            case "wait": {
                long ms = Long.parseLong(arg.isEmpty() ? "1000" : arg);
                // the app's clock and the real one both move, so the server's answers arrive on a busy machine too
                for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
            case "camera":
                shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
                break;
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

    /** A view of the resumed activity (or a shown dialog) by id name or visible text. */
    private View find(String key) {
        List<View> roots = roots();
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View root : roots) {
            if (id != 0) {
                View v = root.findViewById(id);
                if (v != null && v.isShown()) return v;
            }
        }
        for (View root : roots) {
            View v = byText(root, key);
            if (v != null) return v;
        }
        return null;
    }

    private View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            return target.isClickable() ? target : v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        Activity activity = top().get();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : all(((FragmentActivity) activity).getSupportFragmentManager().getFragments())) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    roots.add(((DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        // a plain Dialog on top (not a DialogFragment's)
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing() && !roots.contains(latest.getWindow().getDecorView())) {
            roots.add(0, latest.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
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
        StringBuilder texts = new StringBuilder();
        for (View root : roots()) texts(root, texts);
        System.out.println("texts on screen:" + texts);
        View decor = roots().get(0);
        int w = decor.getWidth() > 0 ? decor.getWidth() : 480;
        int h = decor.getHeight() > 0 ? decor.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (View root : roots()) root.draw(new Canvas(bitmap));
        File png = new File(out, String.format("%02d-%s.png", shot++, label.replaceAll("[^A-Za-z0-9_]+", "_")));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + png.getPath());
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).getText().length() == 0 ? ((EditText) v).getHint() : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) sb.append("\n  [").append(name(v)).append("] ").append(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    private String name(View v) {
        if (v.getId() == View.NO_ID) return v.getClass().getSimpleName();
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return v.getClass().getSimpleName();
        }
    }
}
