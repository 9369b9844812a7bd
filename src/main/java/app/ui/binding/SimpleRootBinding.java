/*
 * Binds a layout whose only mapped view is its root constraint layout, with no data expressions.
 * The binding methods just set and clear a single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleRootBinding extends BaseRootBinding

{
    public long dirtyFlags = -1L;

    public SimpleRootBinding(DataBindingComponent bindingComponent,
                             View view) {
        // A one-slot array and no id map mean that only the root is mapped, at slot 0, and it is
        // passed straight to the parent.
        super(bindingComponent, view, 0, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        // Clears the root's mapping tag and attaches this binding to the view; invalidateAll then
        // schedules a bind that only clears the flag.
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
