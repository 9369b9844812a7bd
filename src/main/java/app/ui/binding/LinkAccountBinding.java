/*
 * Binds the account-linking screen. On a full invalidation it applies inset margin and padding to
 * the error text and app bar through ViewUtils, and it sets the progress bar's visibility from a
 * loading state. The constructor reserves one observed local field (slot 0, the loading LiveData),
 * maps thirteen view slots and calls invalidateAll. A change reported for that LiveData flags bit
 * 0x1, so the next executeBindings updates only the progress bar, not the insets.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import app.task.ViewUtils;

import com.edplus.times.tables.R;

public class LinkAccountBinding extends AbstractLinkAccountBinding {
      public static final SparseIntArray VIEW_IDS = new SparseIntArray();
      /**
       * Bit 0x1 marks a loading change and 0x4 a full invalidation; the 0x7 mask in
       * executeBindings also covers bit 0x2.
       */
      public long mDirtyFlags;
      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                  case 0 :
                        return onFieldChangeIsLoading((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            }
            return false;
      }
      /**
       * Returns true only for a whole-object change, which sets bit 0x1 so the progress bar is
       * recomputed; other field ids leave the flags alone.
       */
      private boolean onFieldChangeIsLoading(androidx.lifecycle.LiveData<Boolean> isLoading, int fieldId) {
            // 0 means every property changed
            if (fieldId == 0) {
                  synchronized(this) {
                        mDirtyFlags |= 0x1L;
                  }
                  return true;
            }
            return false;
      }
      @Override
      public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                  dirtyFlags = mDirtyFlags;
                  mDirtyFlags = 0;
            }
            int progressBarVisibility = 0;

            if ((dirtyFlags & 0x7L) != 0) {
                  // no loading LiveData is bound, so the unboxed state is false
                  updateLiveDataRegistration(0, null);
                  boolean isLoading = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) null);
                  if((dirtyFlags & 0x7L) != 0) {
                        if(isLoading) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                  }
                  // Example: invalidateAll sets 0x4, the mask matches, isLoading is false, and the
                  // bar becomes GONE.
                  progressBarVisibility = isLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Insets are applied only on a full invalidation, so a loading change (0x1) alone
            // skips them.
            if ((dirtyFlags & 0x4L) != 0) {
                  ViewUtils.applyInsetsMargin(this.errorText, false, true);
                  ViewUtils.applyInsetsPadding(this.appBar, true, false);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                  this.progressBar.setVisibility(progressBarVisibility);
            }
      }
      @Override
      public void invalidateAll() {
            synchronized(this) {
                  mDirtyFlags = 0x4L;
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
      public LinkAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
      }
      private LinkAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            // Local field count 1 reserves the LiveData slot handled in onFieldChange; the views
            // follow in the abstract constructor's positional order.
            super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
            this.mDirtyFlags = -1L;
            this.errorText.setTag(null);
            // Slot 0 must be a ConstraintLayout root or this cast fails.
            this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
            this.mRoot.setTag(null);
            this.progressBar.setTag(null);
            this.appBar.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            invalidateAll();
      }
      static {
            // Slots 4 to 12 are views without binding tags; slots 0 to 3 are the root, app bar,
            // error text and progress bar, whose tags the constructor clears.
            VIEW_IDS.put(R.id.toolbar, 4);
            VIEW_IDS.put(R.id.toolbarLogo, 5);
            VIEW_IDS.put(R.id.linkEmailHint, 6);
            VIEW_IDS.put(R.id.linkEmailLayout, 7);
            VIEW_IDS.put(R.id.linkEmailInput, 8);
            VIEW_IDS.put(R.id.linkPasswordHint, 9);
            VIEW_IDS.put(R.id.linkPasswordLayout, 10);
            VIEW_IDS.put(R.id.linkPasswordInput, 11);
            VIEW_IDS.put(R.id.linkAccept, 12);
      }
      public final androidx.constraintlayout.widget.ConstraintLayout mRoot;
}
