/*
 * Robolectric tests of BaseUnlockFragment through the Unlock subclass, which counts successful
 * unlocks instead of moving on. start() installs a data-binding mapper when needed and lays the
 * hosted fragment out at a fixed size. press() clicks keypad buttons by label, and draw() feeds
 * touch events to the pattern view. QuizBypassTest also uses these static helpers.
 */
package app.account.ui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.prefs.SettingsStore;
import app.prefs.SharedPrefsSettings;
import app.task.PinEncodingKt;
import app.ui.binding.NumPadBinding;
import app.ui.binding.UnlockActivityBinding;
import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.LockPatternView;
import i.a.a.b.hint.LockPatternUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The PIN or pattern set opens the lock settings; a wrong one, or any pattern without a readable stored one, is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UnlockTest {

    /** BaseUnlockFragment as ProtectionFragment uses it, recording success instead of navigating. */
    public static class Unlock extends BaseUnlockFragment {
        /**
         * start() sets this before the fragment is added, so the chosen unlock mode is in place
         * from creation.
         */
        boolean pattern;
        /**
         * Incremented on each onUnlockSuccess call; the tests expect 0 after a refusal and 1 after
         * a match.
         */
        int unlocked;
        /**
         * A settings store over the application's shared preferences, returned as the fragment's
         * PIN store so a test can write the PIN into it directly.
         */
        final SettingsStore store = new SharedPrefsSettings(RuntimeEnvironment.getApplication());

        @Override public SettingsStore getPinStore() { return store; }
        @Override public boolean usesPatternUnlock() { return pattern; }
        @Override public void onUnlockSuccess() { unlocked++; }
        @Override public void onRetry() { }
        @Override public void releaseResources() { }
    }

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void pinRightOpensWrongIsRefused() throws Exception {
        Unlock fragment = start(false);
        // The PIN is stored only after start(); the test relies on the stored value being read
        // when the digits are entered.
        fragment.store.setNumPassword(PinEncodingKt.encode("1234"));
        UnlockActivityBinding binding = (UnlockActivityBinding) fragment.getBinding();
        press(binding, "1", "2", "4", "3");
        assertEquals(0, fragment.unlocked);
        // A wrong PIN switches the title to the error text and away from the unlock prompt.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.num_create_text_03), binding.titleText.getText().toString());
        assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.unlock_pin), binding.titleText.getText().toString());
        press(binding, "1", "2", "3", "4");
        assertEquals(1, fragment.unlocked);
    }

    @Test
    public void patternMatchesTheStoredHashOnly() throws Exception {
        Unlock fragment = start(true);
        UnlockActivityBinding binding = (UnlockActivityBinding) fragment.getBinding();
        // By row * 3 + column these cells are indexes 0, 3, 6 and 7, the values LockPatternUtils
        // hashes.
        List<LockPatternView.Cell> l = Arrays.asList(LockPatternView.Cell.Companion.of(0, 0), LockPatternView.Cell.Companion.of(1, 0), LockPatternView.Cell.Companion.of(2, 0), LockPatternView.Cell.Companion.of(2, 1));
        // no readable pattern file: nothing is accepted
        new File(LockPatternUtils.Companion.getPatternFile()).delete();
        draw(binding.lockPatternView, l);
        assertEquals(0, fragment.unlocked);
        // Writes the SHA-1 of indexes 0, 3, 6, 7 to the pattern file.
        new LockPatternUtils(fragment.requireContext()).setPattern(l);
        // The first three cells hash only 0, 3, 6, so the stored hash does not match and the view
        // shows Wrong.
        draw(binding.lockPatternView, l.subList(0, 3));
        assertEquals(0, fragment.unlocked);
        assertEquals(LockPatternView.DisplayMode.Wrong, binding.lockPatternView.getDisplayMode());
        draw(binding.lockPatternView, l);
        assertEquals(1, fragment.unlocked);
    }

    static Unlock start(boolean pattern) throws Exception {
        // Must run before any layout is inflated, because the binding classes come from
        // DataBindingUtil's mapper.
        installMapperIfMissing();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        Unlock fragment = new Unlock();
        fragment.pattern = pattern;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Exact 1080 by 4000 measurement and layout give the pattern view a real size, which
        // draw() divides into thirds.
        activity.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 1080, 4000);
        return fragment;
    }

    static void press(UnlockActivityBinding binding, String... digits) {
        shadowOf(Looper.getMainLooper()).idle();
        Button[] keys = {binding.numPadBinding.digitKey1, binding.numPadBinding.digitKey2, binding.numPadBinding.digitKey3, binding.numPadBinding.digitKey4, binding.numPadBinding.digitKey5,
                binding.numPadBinding.digitKey6, binding.numPadBinding.digitKey7, binding.numPadBinding.digitKey8, binding.numPadBinding.digitKey9, binding.numPadBinding.digitKey10};
        for (String digit : digits) {
            // Keys are matched by label, not position. A digit that no key shows is silently
            // skipped, and a label shared by two keys clicks both.
            for (Button key : keys) if (key.getText().toString().equals(digit)) key.performClick();
        }
    }

    static void draw(LockPatternView view, List<LockPatternView.Cell> cells) {
        // Each cell is a third of the view's width and height.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.size(); i++) {
            // Touches land in cell centers: cell (2, 1) maps to x = 1.5 * w and y = 2.5 * h.
            float x = (cells.get(i).getColumn() + 0.5f) * w, y = (cells.get(i).getRow() + 0.5f) * h;
            // The first cell starts the gesture with DOWN, and later cells extend it with MOVE,
            // all with the same timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Until app.databinding.LayoutDataBinderMapper is in the build: the two layouts these screens bind. */
    static void installMapperIfMissing() throws Exception {
        try {
            Class.forName("app.databinding.LayoutDataBinderMapper");
            return;
        } catch (ClassNotFoundException e) {
            // fall through
        }
        // Otherwise DataBindingUtil's private static sMapper is replaced by reflection, which
        // affects every later binding in this process.
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        field.set(null, new DataBinderMapper() {
            @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                // Only the protection screen and the number pad layouts get bindings; any other
                // layout returns null.
                if (layoutId == R.layout.fragment_protection) return new UnlockActivityBinding(component, view);
                if (layoutId == R.layout.layout_num) return new NumPadBinding(component, view);
                return null;
            }
            @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }
        });
    }
}
