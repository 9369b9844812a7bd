/*
 * Binds a language row layout: it maps the root container, radio button and title into an array,
 * casts them for BaseLanguageItemBinding, and registers itself on the root view. No values are
 * bound, so executeBindings only clears the dirty flag that invalidateAll set.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class LanguageItemBinding extends BaseLanguageItemBinding {
  /**
   * languageSelected goes to slot 1 and languageTitle to slot 2, matching the indices cast in the
   * private constructor. Slot 0 is the root container.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.languageSelected, 1);
    sViewsWithIds.put(R.id.languageTitle, 2);
  }

  public long mDirtyFlags = -1L;

  public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots hold the root plus the two IDs above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
        (RadioButton) bindings[1],
        (TextView) bindings[2]);
    this.languageContainer.setTag(null);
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
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }
}
