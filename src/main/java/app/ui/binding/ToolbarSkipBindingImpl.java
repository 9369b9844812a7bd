/*
 * Binds a toolbar that holds a skip button. The button is found by id in slot 1 and passed to the
 * base class; the root ConstraintLayout from slot 0 is kept in this class. Its only work is a
 * ViewUtils.setVisibility call on the root with fixed arguments, run on each pass that follows
 * invalidateAll.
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
import com.google.android.material.button.MaterialButton;

import app.task.ViewUtils;

public class ToolbarSkipBindingImpl extends ButtonBaseBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 includes bit 1, so the first pass applies the visibility.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mRootLayout;

    static {
        // The button takes slot 1 and the root takes slot 0, giving the array size of 2 used
        // below.
        sViewsWithIds.put(R.id.skipButton, 1);
    }

    public ToolbarSkipBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ToolbarSkipBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
        );
        // Slot 0 holds the root layout; it is stored here, its tag is cleared, and the root is
        // tagged with this binding.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll and the initial value, so the visibility call repeats
        // only on a full invalidation.
        if ((dirtyFlags & 1) != 0) {
            ViewUtils.setVisibility(this.mRootLayout, true, true);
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
        // No observable fields, so nothing triggers a rebind from field changes.
        return false;
    }
}
