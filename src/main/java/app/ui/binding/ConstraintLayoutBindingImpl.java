package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBindingImpl extends ConstraintLayoutBinding {
  /**
   * Starts with every bit set. The constructor's k() then replaces this with 0x1.
   */
  public long dirtyFlags = -1L;

  public ConstraintLayoutBindingImpl(v.n.f bindingComponent, View root) {
    super(bindingComponent, root, 0, (ConstraintLayout) ViewDataBinding.n(bindingComponent, root, 1, null, null)[0]);
    this.rootLayout.setTag(null);
    root.setTag(v.n.n.a.dataBinding, this);
    k();
  }

  /**
   * Assigns rather than ORs, so the single flag 0x1 stands for a full rebind.
   */
  @Override
  public void k() {
    synchronized(this) {
          dirtyFlags = 0x1L;
      }
    t();
  }

  @Override
  public boolean j() {
    synchronized(this) {
          if (dirtyFlags != 0) {
            return true;
          }
      }
    return false;
  }

  @Override
  public boolean o(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing here depends on a variable, so a bind pass only clears the pending flag.
   */
  @Override
  public void f() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
