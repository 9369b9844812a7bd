/*
 * Binds the single-ConstraintLayout layout, which observes no data, so its dirty-flag cycle only
 * tracks the initial bind. The constructor maps one view, tags the root with this binding and
 * calls invalidateAll. invalidateAll sets the one flag and schedules executeBindings, which only
 * clears it.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBindingImpl extends ConstraintLayoutBinding {
  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to the single flag
   * 0x1.
   */
  public long dirtyFlags = -1L;

  public ConstraintLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
      }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
            return true;
          }
      }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
