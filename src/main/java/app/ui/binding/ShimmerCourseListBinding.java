package app.ui.binding;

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
    public static final ViewDataBinding.f includedLayouts = new ViewDataBinding.f(15);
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

    public ShimmerCourseListBinding(v.n.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n(bindingComponent, root, 15, ShimmerCourseListBinding.includedLayouts, ShimmerCourseListBinding.includedViewIds));
    }

    private ShimmerCourseListBinding(v.n.f bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.shimmerItem1 = (PlaceholderBaseBinding) bindings[1];
        // The null checks guard only this assignment. f(), j(), k() and v() call every item
        // without a check, so all 14 includes must be present in the layout.
        if (this.shimmerItem1 != null) {
            this.shimmerItem1.p = this;
        }
        // Index 0 is the root LinearLayout, and its tag is cleared after lookup.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.shimmerItem10 = (PlaceholderBaseBinding) bindings[10];
        if (this.shimmerItem10 != null) {
            this.shimmerItem10.p = this;
        }
        this.shimmerItem11 = (PlaceholderBaseBinding) bindings[11];
        if (this.shimmerItem11 != null) {
            this.shimmerItem11.p = this;
        }
        this.shimmerItem12 = (PlaceholderBaseBinding) bindings[12];
        if (this.shimmerItem12 != null) {
            this.shimmerItem12.p = this;
        }
        this.shimmerItem13 = (PlaceholderBaseBinding) bindings[13];
        if (this.shimmerItem13 != null) {
            this.shimmerItem13.p = this;
        }
        this.shimmerItem14 = (PlaceholderBaseBinding) bindings[14];
        if (this.shimmerItem14 != null) {
            this.shimmerItem14.p = this;
        }
        this.shimmerItem2 = (PlaceholderBaseBinding) bindings[2];
        if (this.shimmerItem2 != null) {
            this.shimmerItem2.p = this;
        }
        this.shimmerItem3 = (PlaceholderBaseBinding) bindings[3];
        if (this.shimmerItem3 != null) {
            this.shimmerItem3.p = this;
        }
        this.shimmerItem4 = (PlaceholderBaseBinding) bindings[4];
        if (this.shimmerItem4 != null) {
            this.shimmerItem4.p = this;
        }
        this.shimmerItem5 = (PlaceholderBaseBinding) bindings[5];
        if (this.shimmerItem5 != null) {
            this.shimmerItem5.p = this;
        }
        this.shimmerItem6 = (PlaceholderBaseBinding) bindings[6];
        if (this.shimmerItem6 != null) {
            this.shimmerItem6.p = this;
        }
        this.shimmerItem7 = (PlaceholderBaseBinding) bindings[7];
        if (this.shimmerItem7 != null) {
            this.shimmerItem7.p = this;
        }
        this.shimmerItem8 = (PlaceholderBaseBinding) bindings[8];
        if (this.shimmerItem8 != null) {
            this.shimmerItem8.p = this;
        }
        this.shimmerItem9 = (PlaceholderBaseBinding) bindings[9];
        if (this.shimmerItem9 != null) {
            this.shimmerItem9.p = this;
        }
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from that view.
        root.setTag(v.n.n.a.dataBinding, this);
        k();
    }

    @Override
    public void f() {
        // Nothing here reads the flags, so they are simply cleared before each item gets its turn.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.shimmerItem1.g();
        this.shimmerItem2.g();
        this.shimmerItem3.g();
        this.shimmerItem4.g();
        this.shimmerItem5.g();
        this.shimmerItem6.g();
        this.shimmerItem7.g();
        this.shimmerItem8.g();
        this.shimmerItem9.g();
        this.shimmerItem10.g();
        this.shimmerItem11.g();
        this.shimmerItem12.g();
        this.shimmerItem13.g();
        this.shimmerItem14.g();
    }

    @Override
    public boolean j() {
        // Reports pending work if this binding or any included one has it, and stops at the first
        // true.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerItem1.j()) {
            return true;
        }
        if (this.shimmerItem2.j()) {
            return true;
        }
        if (this.shimmerItem3.j()) {
            return true;
        }
        if (this.shimmerItem4.j()) {
            return true;
        }
        if (this.shimmerItem5.j()) {
            return true;
        }
        if (this.shimmerItem6.j()) {
            return true;
        }
        if (this.shimmerItem7.j()) {
            return true;
        }
        if (this.shimmerItem8.j()) {
            return true;
        }
        if (this.shimmerItem9.j()) {
            return true;
        }
        if (this.shimmerItem10.j()) {
            return true;
        }
        if (this.shimmerItem11.j()) {
            return true;
        }
        if (this.shimmerItem12.j()) {
            return true;
        }
        if (this.shimmerItem13.j()) {
            return true;
        }
        if (this.shimmerItem14.j()) {
            return true;
        }
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses. Calling k() on every item afterwards makes
            // the whole list start dirty together.
            dirtyFlags = 0x1L;
        }
        this.shimmerItem1.k();
        this.shimmerItem2.k();
        this.shimmerItem3.k();
        this.shimmerItem4.k();
        this.shimmerItem5.k();
        this.shimmerItem6.k();
        this.shimmerItem7.k();
        this.shimmerItem8.k();
        this.shimmerItem9.k();
        this.shimmerItem10.k();
        this.shimmerItem11.k();
        this.shimmerItem12.k();
        this.shimmerItem13.k();
        this.shimmerItem14.k();
        t();
    }

    @Override
    public boolean o(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout observes no fields and passes a local field count of
        // 0.
        return false;
    }

    @Override
    public void v(v.t.w_2 lifecycleOwner) {
        // Passes the lifecycle owner to super first and then to each of the 14 items, so no item
        // keeps an older owner.
        super.v(lifecycleOwner);
        this.shimmerItem1.v(lifecycleOwner);
        this.shimmerItem2.v(lifecycleOwner);
        this.shimmerItem3.v(lifecycleOwner);
        this.shimmerItem4.v(lifecycleOwner);
        this.shimmerItem5.v(lifecycleOwner);
        this.shimmerItem6.v(lifecycleOwner);
        this.shimmerItem7.v(lifecycleOwner);
        this.shimmerItem8.v(lifecycleOwner);
        this.shimmerItem9.v(lifecycleOwner);
        this.shimmerItem10.v(lifecycleOwner);
        this.shimmerItem11.v(lifecycleOwner);
        this.shimmerItem12.v(lifecycleOwner);
        this.shimmerItem13.v(lifecycleOwner);
        this.shimmerItem14.v(lifecycleOwner);
    }
}
