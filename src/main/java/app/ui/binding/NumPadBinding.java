/*
 * Binds a number pad. Ten digit keys share one cached listener that forwards the clicked view to
 * the view model's onViewClicked, and the delete button goes through onClick2 to onCompleted.
 * setViewModel flags bit 0x1 and invalidateAll flags 0x2. executeBindings reattaches the digit
 * listeners on either bit but the delete listener only on 0x2. The constructor maps sixteen view
 * slots, four of them image views found through VIEW_IDS, and calls invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;

public class NumPadBinding extends NumberPadBaseBinding implements ClickListener.ClickCallback {
      public static final SparseIntArray VIEW_IDS = new SparseIntArray();
      /**
       * Forwards delete button clicks to onClick2 with id 1.
       */
      public final View.OnClickListener mCallback;
      public long mDirtyFlags;
      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
      @Override
      public final void onClick2(int sourceId, View callbackArg_0) {
            app.ui.callback2.ViewClickListener viewModel = this.viewModel;
            boolean viewModelNonNull = viewModel != null;
            if (viewModelNonNull) {
                  viewModel.onCompleted();
            }
      }
      @Override
      public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                  dirtyFlags = mDirtyFlags;
                  mDirtyFlags = 0;
            }
            app.ui.callback2.ViewClickListener viewModel = this.viewModel;
            NumPadClickListener numPadClickListener = null;

            if ((dirtyFlags & 0x3L) != 0) {
                  // With no view model, numPadClickListener stays null and the digit keys get a
                  // null listener below, so tapping them does nothing until one is set.
                  if (viewModel != null) {
                        // reuse the cached digit listener and point it at the current view model
                        numPadClickListener = mNumPadClickListener;
                        if (numPadClickListener == null) {
                              numPadClickListener = new NumPadClickListener();
                              mNumPadClickListener = numPadClickListener;
                        }
                        numPadClickListener.viewModel = viewModel;
                  }
            }
            // Example: setViewModel(vm) leaves only 0x1 set, so all ten keys get the cached
            // listener, now pointing at vm, while the delete button keeps its listener.
            if ((dirtyFlags & 0x3L) != 0) {
                  this.digitKey1.setOnClickListener(numPadClickListener);
                  this.digitKey10.setOnClickListener(numPadClickListener);
                  this.digitKey2.setOnClickListener(numPadClickListener);
                  this.digitKey3.setOnClickListener(numPadClickListener);
                  this.digitKey4.setOnClickListener(numPadClickListener);
                  this.digitKey5.setOnClickListener(numPadClickListener);
                  this.digitKey6.setOnClickListener(numPadClickListener);
                  this.digitKey7.setOnClickListener(numPadClickListener);
                  this.digitKey8.setOnClickListener(numPadClickListener);
                  this.digitKey9.setOnClickListener(numPadClickListener);
            }
            // The delete listener never changes, so it is attached only on a full invalidation.
            if ((dirtyFlags & 0x2L) != 0) {
                  this.deleteButton.setOnClickListener(mCallback);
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
      public void setViewModel(app.ui.callback2.ViewClickListener ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                  mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
      }
      public NumPadBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
            // Sixteen slots: 0 is the root layout, 1 to 11 are the tagged digit keys and delete
            // button, and 12 to 15 are the images from VIEW_IDS.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, VIEW_IDS));
      }
      private NumPadBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageButton) bindings[11]
            );
            // All bits are set while the fields are assigned. invalidateAll then narrows the flags
            // to 0x2, and since viewModel is still null, the first pass attaches null to the digit
            // keys.
            this.mDirtyFlags = -1L;
            this.rootLayout.setTag(null);
            this.digitKey1.setTag(null);
            this.digitKey2.setTag(null);
            this.digitKey3.setTag(null);
            this.digitKey4.setTag(null);
            this.digitKey5.setTag(null);
            this.digitKey6.setTag(null);
            this.digitKey7.setTag(null);
            this.digitKey8.setTag(null);
            this.digitKey9.setTag(null);
            this.digitKey10.setTag(null);
            this.deleteButton.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            // listeners
            mCallback = new app.ui.listener.ClickListener(this, 1);
            invalidateAll();
      }
      static {
            VIEW_IDS.put(R.id.numPointFirst, 12);
            VIEW_IDS.put(R.id.numPointSecond, 13);
            VIEW_IDS.put(R.id.numPointThird, 14);
            VIEW_IDS.put(R.id.numPointFourth, 15);
      }
      /**
       * One instance is cached per binding and changed in place, so every digit key shares it and
       * sees a new view model as soon as executeBindings assigns it.
       */
      public static class NumPadClickListener implements android.view.View.OnClickListener{
              public app.ui.callback2.ViewClickListener viewModel;
              @Override
              public void onClick(android.view.View view) { this.viewModel.onViewClicked(view); }
      }
      public NumPadClickListener mNumPadClickListener;
}
