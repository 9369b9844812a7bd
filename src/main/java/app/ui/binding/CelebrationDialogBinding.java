package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import com.edplus.times.tables.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds the celebration dialog. The only behaviour is a click listener on the action button, which
 * is attached on the first bind.
 */
public class CelebrationDialogBinding extends ImageFabBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout ids to indexes in the bindings array. Indexes 0 and 1, the root frame and the
    // action button, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.celebrationImage, 2);
    sViewsWithIds.put(R.id.dialogTitle, 3);
    sViewsWithIds.put(R.id.dialogSubtitle, 4);
    sViewsWithIds.put(R.id.dialogDescription, 5);
  }

  // views
  public final FrameLayout mboundView0;

  // listeners
  public final View.OnClickListener mCallback27;

  public long mDirtyFlags = -1L;

  public CelebrationDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the size of the bindings array, covering indexes 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private CelebrationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2],
        (FloatingActionButton) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[4],
        (TextView) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    mCallback27 = new ClickListener(this, 1);
    // Setting 0x2 makes the next executeBindings attach the click listener.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock. A change made while binding sets them again and
    // is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x2L) != 0L) {
      this.actionButton.setOnClickListener(mCallback27);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
  public final void onClick(int sourceId, View callbackArg_0) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
