package app.ui.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

/**
 * Placeholder list of 14 identical shimmer_course_item includes inside one LinearLayout. It has no
 * variables of its own, so f(), j(), k() and v() mostly fan out to every included binding.
 */
public class ShimmerCourseListBinding extends ShimmerCourseBinding {

    /**
     * Sized 15 to match the binding count passed to ViewDataBinding.n. Index 0 is the container
     * and indices 1 to 14 are the includes.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
    /**
     * There are no extra child ids, so every view comes from the include table or from index 0.
     */
    public static final SparseIntArray includedViewIds = null;
    static {
        // The name, index and layout arrays are parallel and must keep the same length of 14.
        // Adding an item means extending all three arrays and raising the count of 15.
        includedLayouts.a(0
                , new String[]{"shimmer_course_item", "shimmer_course_item"
                , "shimmer_course_item", "shimmer_course_item"
                , "shimmer_course_item", "shimmer_course_item"
                , "shimmer_course_item", "shimmer_course_item"
                , "shimmer_course_item", "shimmer_course_item"
                , "shimmer_course_item", "shimmer_course_item"
                , "shimmer_course_item", "shimmer_course_item"}
                , new int[]{1, 2
                , 3, 4
                , 5, 6
                , 7, 8
                , 9, 10
                , 11, 12
                , 13, 14}
                , new int[]{R.layout.shimmer_course_item, R.layout.shimmer_course_item
                , R.layout.shimmer_course_item, R.layout.shimmer_course_item
                , R.layout.shimmer_course_item, R.layout.shimmer_course_item
                , R.layout.shimmer_course_item, R.layout.shimmer_course_item
                , R.layout.shimmer_course_item, R.layout.shimmer_course_item
                , R.layout.shimmer_course_item, R.layout.shimmer_course_item
                , R.layout.shimmer_course_item, R.layout.shimmer_course_item});
    }
    /**
     * Each field takes the binding with its own number, from bindings[1] to bindings[14].
     */
    public final PlaceholderBaseBinding shimmerItem1;
    public final PlaceholderBaseBinding shimmerItem2;
    public final PlaceholderBaseBinding shimmerItem3;
    public final PlaceholderBaseBinding shimmerItem4;
    public final PlaceholderBaseBinding shimmerItem5;
    public final PlaceholderBaseBinding shimmerItem6;
    public final PlaceholderBaseBinding shimmerItem7;
    public final PlaceholderBaseBinding shimmerItem8;
    public final PlaceholderBaseBinding shimmerItem9;
    public final PlaceholderBaseBinding shimmerItem10;
    public final PlaceholderBaseBinding shimmerItem11;
    public final PlaceholderBaseBinding shimmerItem12;
    public final PlaceholderBaseBinding shimmerItem13;
    public final PlaceholderBaseBinding shimmerItem14;
    public final LinearLayout container;

    // Is used to index which variables are set
    public long dirtyFlags = -1;

    public ShimmerCourseListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, ShimmerCourseListBinding.includedLayouts, ShimmerCourseListBinding.includedViewIds));
    }

    private ShimmerCourseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.shimmerItem1 = (PlaceholderBaseBinding) bindings[1];
        // The null checks guard only this assignment. f(), j(), k() and v() call every item
        // without a check, so all 14 includes must be present in the layout.
        if (this.shimmerItem1 != null) {
            setContainedBinding(this.shimmerItem1);
        }
        // Index 0 is the root LinearLayout, and its tag is cleared after lookup.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.shimmerItem10 = (PlaceholderBaseBinding) bindings[10];
        if (this.shimmerItem10 != null) {
            setContainedBinding(this.shimmerItem10);
        }
        this.shimmerItem11 = (PlaceholderBaseBinding) bindings[11];
        if (this.shimmerItem11 != null) {
            setContainedBinding(this.shimmerItem11);
        }
        this.shimmerItem12 = (PlaceholderBaseBinding) bindings[12];
        if (this.shimmerItem12 != null) {
            setContainedBinding(this.shimmerItem12);
        }
        this.shimmerItem13 = (PlaceholderBaseBinding) bindings[13];
        if (this.shimmerItem13 != null) {
            setContainedBinding(this.shimmerItem13);
        }
        this.shimmerItem14 = (PlaceholderBaseBinding) bindings[14];
        if (this.shimmerItem14 != null) {
            setContainedBinding(this.shimmerItem14);
        }
        this.shimmerItem2 = (PlaceholderBaseBinding) bindings[2];
        if (this.shimmerItem2 != null) {
            setContainedBinding(this.shimmerItem2);
        }
        this.shimmerItem3 = (PlaceholderBaseBinding) bindings[3];
        if (this.shimmerItem3 != null) {
            setContainedBinding(this.shimmerItem3);
        }
        this.shimmerItem4 = (PlaceholderBaseBinding) bindings[4];
        if (this.shimmerItem4 != null) {
            setContainedBinding(this.shimmerItem4);
        }
        this.shimmerItem5 = (PlaceholderBaseBinding) bindings[5];
        if (this.shimmerItem5 != null) {
            setContainedBinding(this.shimmerItem5);
        }
        this.shimmerItem6 = (PlaceholderBaseBinding) bindings[6];
        if (this.shimmerItem6 != null) {
            setContainedBinding(this.shimmerItem6);
        }
        this.shimmerItem7 = (PlaceholderBaseBinding) bindings[7];
        if (this.shimmerItem7 != null) {
            setContainedBinding(this.shimmerItem7);
        }
        this.shimmerItem8 = (PlaceholderBaseBinding) bindings[8];
        if (this.shimmerItem8 != null) {
            setContainedBinding(this.shimmerItem8);
        }
        this.shimmerItem9 = (PlaceholderBaseBinding) bindings[9];
        if (this.shimmerItem9 != null) {
            setContainedBinding(this.shimmerItem9);
        }
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing here reads the flags, so they are simply cleared before each item gets its turn.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.shimmerItem1);
        executeBindingsOn(this.shimmerItem2);
        executeBindingsOn(this.shimmerItem3);
        executeBindingsOn(this.shimmerItem4);
        executeBindingsOn(this.shimmerItem5);
        executeBindingsOn(this.shimmerItem6);
        executeBindingsOn(this.shimmerItem7);
        executeBindingsOn(this.shimmerItem8);
        executeBindingsOn(this.shimmerItem9);
        executeBindingsOn(this.shimmerItem10);
        executeBindingsOn(this.shimmerItem11);
        executeBindingsOn(this.shimmerItem12);
        executeBindingsOn(this.shimmerItem13);
        executeBindingsOn(this.shimmerItem14);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any included one has it, and stops at the first
        // true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerItem1.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem2.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem3.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem4.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem5.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem6.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem7.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem8.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem9.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem10.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem11.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem12.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem13.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses. Calling k() on every item afterwards makes
            // the whole list start dirty together.
            dirtyFlags = 0x1L;
        }
        this.shimmerItem1.invalidateAll();
        this.shimmerItem2.invalidateAll();
        this.shimmerItem3.invalidateAll();
        this.shimmerItem4.invalidateAll();
        this.shimmerItem5.invalidateAll();
        this.shimmerItem6.invalidateAll();
        this.shimmerItem7.invalidateAll();
        this.shimmerItem8.invalidateAll();
        this.shimmerItem9.invalidateAll();
        this.shimmerItem10.invalidateAll();
        this.shimmerItem11.invalidateAll();
        this.shimmerItem12.invalidateAll();
        this.shimmerItem13.invalidateAll();
        this.shimmerItem14.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout observes no fields and passes a local field count of
        // 0.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner to super first and then to each of the 14 items, so no item
        // keeps an older owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem1.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem2.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem3.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem4.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem5.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem6.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem7.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem8.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem9.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem10.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem11.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem12.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem13.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem14.setLifecycleOwner(lifecycleOwner);
    }
}
