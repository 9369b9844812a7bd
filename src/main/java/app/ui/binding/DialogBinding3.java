/*
 * Binds a dialog's primary, secondary and floating action buttons to a confirm/cancel listener.
 * The constructor maps seven view slots, keeps the RelativeLayout root in mRoot, creates three
 * id-carrying click listeners and calls invalidateAll. executeBindings attaches the listeners on a
 * full invalidation. Each click is dispatched through onClick2 to whichever listener is current at
 * click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;

public class DialogBinding3 extends ActionButtonsBaseBinding implements ClickListener.ClickCallback {
      public static final SparseIntArray VIEW_IDS = new SparseIntArray();
      public final View.OnClickListener mAcceptListener;
      public final View.OnClickListener mCancelListener;
      public final View.OnClickListener mDismissListener;
      /**
       * Bit 0x1 marks a listener change and bit 0x2 a full invalidation.
       */
      public long mDirtyFlags;
      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
      @Override
      public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                  dirtyFlags = mDirtyFlags;
                  mDirtyFlags = 0;
            }
            // Only 0x2 attaches listeners; swapping the listener through setViewModel needs no
            // reattachment, because onClick2 reads the field on every click.
            if ((dirtyFlags & 0x2L) != 0) {
                  this.actionButton.setOnClickListener(mAcceptListener);
                  this.primaryButton.setOnClickListener(mDismissListener);
                  this.secondaryButton.setOnClickListener(mCancelListener);
            }
      }
      @Override
      public void invalidateAll() {
            synchronized(this) {
                  mDirtyFlags = 0x2L;
            }
            requestRebind();
      }
      @Override
      public boolean hasPendingBindings() {
            synchronized(this) {
                  if (mDirtyFlags != 0) {
                        return true;
                  }
            }
            return false;
      }
      @Override
      public void setViewModel(app.ui.callback2.ConfirmCancelListener ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                  mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
      }
      @Override
      public final void onClick2(int sourceId, View callbackArg_0) {
            app.ui.callback2.ConfirmCancelListener viewModel = this.viewModel;
            // Ids 1 and 3 (secondary and floating action buttons) end in onCancel and id 2
            // (primary button) in onConfirm; a null listener makes every click a no-op.
            switch(sourceId) {
                  case 1: {
                        app.ui.callback2.ConfirmCancelListener viewModel1 = viewModel;
                        boolean viewModelNonNull2 = viewModel1 != null;
                        if (viewModelNonNull2) {
                              viewModel1.onCancel();
                        }
                        break;
                  }
                  case 2: {
                        app.ui.callback2.ConfirmCancelListener viewModel2 = viewModel;
                        boolean viewModelNonNull_ = viewModel2 != null;
                        if (viewModelNonNull_) {
                              viewModel2.onConfirm();
                        }
                        break;
                  }
                  case 3: {
                        app.ui.callback2.ConfirmCancelListener viewModel3 = viewModel;
                        boolean viewModelNonNull1 = viewModel3 != null;
                        if (viewModelNonNull1) {
                              viewModel3.onCancel();
                        }
                        break;
                  }
            }
      }
      public DialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
            // Seven slots: 0 is the root, 1 to 3 are the tagged buttons, and 4 to 6 are the title,
            // description and top line found through VIEW_IDS.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
      }
      private DialogBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
            // All bits are set during construction; invalidateAll then replaces them with 0x2.
            this.mDirtyFlags = -1L;
            this.primaryButton.setTag(null);
            this.secondaryButton.setTag(null);
            this.actionButton.setTag(null);
            // The root slot is cast to RelativeLayout, so the layout's root must be one or
            // construction fails with a ClassCastException.
            this.mRoot = (android.widget.RelativeLayout) bindings[0];
            this.mRoot.setTag(null);
            // Registers this binding on the root view under the data binding tag id.
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            // listeners
            this.mAcceptListener = new app.ui.listener.ClickListener(this, 3);
            this.mCancelListener = new app.ui.listener.ClickListener(this, 1);
            this.mDismissListener = new app.ui.listener.ClickListener(this, 2);
            invalidateAll();
      }
      static {
            VIEW_IDS.put(R.id.dialogTitle, 4);
            VIEW_IDS.put(R.id.dialogDescription, 5);
            VIEW_IDS.put(R.id.topLineAccept, 6);
      }
      /**
       * Declared after the static block but assigned in the private constructor from slot 0.
       */
      public final android.widget.RelativeLayout mRoot;
}
