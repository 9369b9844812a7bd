/*
 * Binds the dialog layout to a Closable. The constructor maps ten slots, stores the root
 * RelativeLayout and tags the root with this binding. It then creates one ClickListener with
 * source id 1 and calls invalidateAll. executeBindings attaches that listener to the accept button
 * only when the invalidate-all bit 0x2 is set. Clicks return through onClick2, which calls
 * onDismissed on the current Closable. No LiveData is observed, so onFieldChange always returns
 * false and only setters and invalidateAll mark bits dirty.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.dialog.Closable;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DialogBindingImpl extends DialogBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 9 hold views with ids but no expressions; slot 0 is the root and slot 1 the
    // accept button, both bound directly.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialogIcon, 2);
    sViewsWithIds.put(R.id.dialogTitle, 3);
    sViewsWithIds.put(R.id.dialogDescription, 4);
    sViewsWithIds.put(R.id.topLineAccept, 5);
    sViewsWithIds.put(R.id.dialogCreditsLayout, 6);
    sViewsWithIds.put(R.id.dialogCredits, 7);
    sViewsWithIds.put(R.id.dialogBuyCredits, 8);
    sViewsWithIds.put(R.id.dialogButton, 9);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows the flags to 0x2.
   */
  public long dirtyFlags = -1L;
  public final RelativeLayout dialogRoot;
  public final View.OnClickListener acceptClickListener;

  public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Passes null for includes because this layout includes no other layout; 10 is the slot count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, DialogBindingImpl.sViewsWithIds));
  }
  private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[9]
        , (TextView) bindings[8]
        , (FloatingActionButton) bindings[1]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[5]
        );
    this.dialogAcceptButton.setTag(null);
    this.dialogRoot = (RelativeLayout) bindings[0];
    this.dialogRoot.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // onClick2 takes a single path, so this source id is never distinguished.
    this.acceptClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x2 is the only bit executeBindings checks, so this assignment is what installs the
          // accept listener.
          dirtyFlags = 0x2L;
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
  public void setDialogActions(Closable DialogActions) {
    this.mDialogActions = DialogActions;
    synchronized(this) {
          // Bit 0x1 schedules a pass, but executeBindings acts only on 0x2, because the Closable
          // is read at click time.
          dirtyFlags |= 0x1L;
      }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so concurrent changes land in the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.dialogAcceptButton.setOnClickListener(acceptClickListener);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // dialogActions != null
        boolean dialogActionsJavaLangObjectNull = false;
        // Read at click time, so replacing the Closable needs no rebind, and a null one leaves the
        // click without effect.
        Closable dialogActions = mDialogActions;
        dialogActionsJavaLangObjectNull = (dialogActions) != (null);
        if (dialogActionsJavaLangObjectNull) {
          dialogActions.onDismissed();
        }
  }
  /* flag mapping
        flag 0 (0x1L): dialogActions
        flag 1 (0x2L): null
    flag mapping end*/
}
