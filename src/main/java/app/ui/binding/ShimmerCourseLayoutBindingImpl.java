/*
 * Binds the placeholder row shown while courses load. Six views are found by id, and the root
 * ConstraintLayout fills slot 0. There are no variables or expressions, so executeBindings only
 * clears the dirty flag; invalidateAll sets it and schedules a pass, and hasPendingBindings
 * reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class ShimmerCourseLayoutBindingImpl extends PlaceholderBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1;

    static {
        // These ids fill slots 1 to 6, which with root slot 0 makes the array size of 7 used
        // below.
        sViewsWithIds.put(R.id.itemCourseShimmerImage, 1);
        sViewsWithIds.put(R.id.itemCourseShimmerName, 2);
        sViewsWithIds.put(R.id.itemCourseShimmerStatusContainer, 3);
        sViewsWithIds.put(R.id.itemCourseShimmerDescription, 4);
        sViewsWithIds.put(R.id.itemCourseShimmerProgressContainer, 5);
        sViewsWithIds.put(R.id.itemCourseShimmerDivider, 6);
    }

    public ShimmerCourseLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ShimmerCourseLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The arguments go in the base constructor's parameter order, not slot order: slots 4, 6,
        // 1, 2, 5, 0, 3. Reordering them would hand views to the wrong fields.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (View) bindings[6]
                , (View) bindings[1]
                , (View) bindings[2]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[3]
        );
        this.rootLayout.setTag((Object) null);
        // The root is tagged with this binding under the dataBinding id so it can be retrieved
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no field change requests a rebind.
        return false;
    }
}
