/*
 * Binds a layout whose root, media point view and text view are found by ID, with no variables to
 * bind. The constructor maps the views, tags the root with this binding and calls invalidateAll;
 * executeBindings then only clears the dirty flags that hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MediaPointBinding extends SummaryItemBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, every bit set, so the binding counts as pending before invalidateAll narrows
     * it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 of the three-entry array from mapBindings is the root; these IDs fill slots 1 and
        // 2.
        viewIds.put(R.id.mediaPointView, 1);
        viewIds.put(R.id.mediaText, 2);
    }

    public MediaPointBinding(@Nullable DataBindingComponent component, @NotNull View node) {
        this(component, node, ViewDataBinding.mapBindings(component, node,
                3, null, viewIds));
    }

    private MediaPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0, (ConstraintLayout) bindings[0],
                (View) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
       synchronized (this) {
           mDirtyFlags = 0L;
       }
    }

    @Override
    public void invalidateAll() {
       synchronized (this) {
           mDirtyFlags = 1L;
       }
       requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
       synchronized (this) {
           return mDirtyFlags != 0L;
       } //end synchronized
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
       // Nothing is observed, so no change ever requests a rebind.
       return false;
    }

}
