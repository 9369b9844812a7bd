/*
 * Inflates every layout whose id is a key of LayoutDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP
 * through DataBindingUtil, inside a Robolectric activity themed with AppTheme, and checks the
 * bindings by reflection. The first test requires each final instance View field on the binding's
 * class chain to be non-null. The second measures and lays out each root in a 320x470dp box, then
 * walks every bound view up to the root, including views of included bindings, to check where its
 * rectangle lands. Both tests collect failures per layout instead of stopping at the first, then
 * assert on the joined list so one run reports every broken layout.
 */
package app.databinding;

import android.graphics.Rect;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every layout the app's mapper maps inflates through DataBindingUtil with each view field of its binding found, and
 * laid out on the host's 320x470dp screen each view its binding holds lies on that screen or in a scrolling parent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class LayoutsInflateTest {

    @After
    public void tearDown() {
        // Clears the global Koin context after each test, so a context started during one test
        // does not carry into the next.
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void everyMappedLayoutInflatesWithItsViews() throws Exception {
        // An activity's context: the host layouts add their nav host fragments to its fragment manager.
        FragmentActivity context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Applied before the inflater is taken, so theme attributes in the layouts resolve against
        // AppTheme.
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        // Walks the lookup by index and uses only its keys, the layout resource ids.
        for (int i = 0; i < LayoutDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layout = LayoutDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            try {
                // A parent is passed with attachToParent false so the root gets layout params
                // built from its XML width and height without being added to the throwaway
                // FrameLayout.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
                // Stops before ViewDataBinding, so view fields declared on an intermediate binding
                // superclass are checked as well as those on the concrete class.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Only final, non-static, View-typed fields count; a non-final or static
                        // field is never reported here even when null.
                        if (Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers()) && View.class.isAssignableFrom(f.getType())) {
                            f.setAccessible(true);
                            // Every null field is listed, so a layout with two missing views gives
                            // two lines.
                            if (f.get(binding) == null) failures.add(name + ": " + f.getName() + " is null");
                        }
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable keeps an inflation error in one layout from hiding the
                // results of the rest.
                failures.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    @Test
    public void everyBoundViewLiesOnAPhoneScreenOrInAScrollingParent() throws Exception {
        FragmentActivity context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        context.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Converts the dp box to pixels, e.g. density 1.5 gives round(480) x round(705) = 480x705
        // px, and density 1.0 gives 320x470.
        float density = context.getResources().getDisplayMetrics().density;
        int width = Math.round(320 * density);
        int height = Math.round(470 * density);
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < LayoutDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
            int layout = LayoutDataBinderMapper.INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
            String name = context.getResources().getResourceEntryName(layout);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, new FrameLayout(context), false);
                View root = binding.getRoot();
                // Measured and laid out as a screen-sized FrameLayout lays out its child.
                ViewGroup.LayoutParams params = root.getLayoutParams();
                // With padding 0, MATCH_PARENT becomes EXACTLY the screen size, WRAP_CONTENT
                // becomes AT_MOST the screen size, and a fixed size becomes EXACTLY that size;
                // params is non-null because of the parent passed to inflate.
                root.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0, params.width),
                        ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), 0, params.height));
                // Placing the root at the origin gives every descendant real left, top, width and
                // height values for offScreen to read.
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                // Starts with an empty prefix; views of included bindings are reported as
                // field.subfield.
                checkBoundViews(binding, "", root, width, height, name, failures);
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        // What the inflated views posted runs before the verdict.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Each view the binding (and a binding it includes) holds lies within width x height of root or in a scrolling parent that does. */
    private static void checkBoundViews(ViewDataBinding binding, String prefix, View root, int width, int height, String name, List<String> failures) throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Unlike the first test, non-final fields are read too; null values match neither
                // branch below and are skipped.
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                Object value = f.get(binding);
                if (value instanceof View) {
                    String where = offScreen((View) value, root, width, height);
                    if (where != null) failures.add(name + ": " + prefix + f.getName() + where);
                } else if (value instanceof ViewDataBinding && value != binding) {
                    ViewDataBinding included = (ViewDataBinding) value;
                    String where = offScreen(included.getRoot(), root, width, height);
                    if (where != null) failures.add(name + ": " + prefix + f.getName() + where);
                    // The prefix grows per level, so a failing view in an included binding named
                    // header reads as header.title.
                    checkBoundViews(included, prefix + f.getName() + ".", root, width, height, name, failures);
                }
            }
        }
    }

    /** Null when the view lies within the screen or its nearest scrolling parent does, else where it lies. */
    private static String offScreen(View view, View root, int width, int height) {
        // Starts in the view's own coordinates; each step up converts into the parent's content
        // coordinates.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v != root; ) {
            ViewParent parent = v.getParent();
            // The binding root has no parent, so reaching a null or non-View parent before root
            // means the view sits outside this hierarchy.
            if (!(parent instanceof View)) return " is not under the root";
            View p = (View) parent;
            // Subtracting the parent's scroll undoes any scrolling, giving the position the child
            // shows at inside the parent.
            rect.offset(v.getLeft() - p.getScrollX(), v.getTop() - p.getScrollY());
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof RecyclerView || p instanceof AbsListView) {
                // A view inside a scrolling container can be scrolled into sight, so the offset
                // gathered so far is dropped and the container itself is checked from its own
                // bounds.
                return offScreen(p, root, width, height);
            }
            v = p;
        }
        // One pixel of rounding is allowed on each side.
        if (rect.left >= -1 && rect.top >= -1 && rect.right <= width + 1 && rect.bottom <= height + 1) return null;
        // For a 320x470 screen a rectangle with right edge 321 passes and 322 fails, giving e.g. "
        // lies at [0,0][322,50] outside the 320x470 screen".
        return " lies at " + rect.toShortString() + " outside the " + width + "x" + height + " screen";
    }
}
