/*
 * Binds a layout whose only mapped view is a ConstraintLayout root, with no variables or
 * expressions. The constructor maps that view and records the binding on the root, and
 * executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends PlainBinding {
  // views
  public final ConstraintLayout rootLayout;

  /**
   * Starts at -1, then the constructor's invalidateAll sets it to 1, and executeBindings clears it
   * to 0. As a result, hasPendingBindings is true only between an invalidation and the next pass.
   */
  public long mDirtyFlags = -1L;

  public ContainerBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // A single slot, index 0, holds the root layout.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0x0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
