/*
 * Binds the four buttons of a camera capture control bar to a speech UI callback. The constructor
 * maps the layout's views into a fourteen-slot array, builds four click listeners that each carry
 * a source id, and calls invalidateAll. executeBindings then attaches those listeners and applies
 * insets padding to the footer. A click reaches onClick2 with its id, which reads the current
 * viewModel and invokes one callback method, so changing the view model needs no rewiring of
 * listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.task.ViewUtils;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;

public class CameraCaptureBinding extends ControlBarBaseBinding implements ClickListener.ClickCallback {
      public static final SparseIntArray VIEW_IDS = new SparseIntArray();
      public final View.OnClickListener acceptListener;
      public final View.OnClickListener redoListener;
      public final View.OnClickListener retakeListener;
      public final View.OnClickListener reviewListener;
      /**
       * Bit 0x1 records a new view model and bit 0x2 a full invalidation; -1 during construction
       * marks every bit dirty.
       */
      public long mDirtyFlags;
      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
      @Override
      public void executeBindings() {
            long dirtyFlags = 0;
            // Copies and clears the flags under the lock, so a setViewModel racing with this pass
            // leaves its bit for the next pass instead of losing it.
            synchronized(this) {
                  dirtyFlags = mDirtyFlags;
                  mDirtyFlags = 0;
            }
            // Only a full invalidation rewires the listeners; a view model change alone (0x1) does
            // nothing here, because the listeners look up viewModel at click time.
            if ((dirtyFlags & 0x2L) != 0) {
                  this.backButton.setOnClickListener(reviewListener);
                  ViewUtils.applyInsetsPadding(footerLayout, false, true);
                  this.prevButton.setOnClickListener(retakeListener);
                  this.nextButton.setOnClickListener(redoListener);
                  this.playButton.setOnClickListener(acceptListener);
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
      public void setViewModel(app.camera.state.SpeechUiCallback ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                  mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
      }
      @Override
      public final void onClick2(int sourceId, View callbackArg_0) {
            // Reads the field once so each case uses the same reference; a null callback turns
            // every click into a no-op.
            app.camera.state.SpeechUiCallback viewModel = this.viewModel;
            // Ids follow the constructor's listeners: back button 4 to onHintShown, previous 3 to
            // onListeningEnd, next 2 to onHintHidden, play 1 to onListeningStart.
            switch(sourceId) {
                  case 1: {
                        app.camera.state.SpeechUiCallback viewModel1 = viewModel;
                        boolean viewModelNonNull2 = viewModel1 != null;
                        if (viewModelNonNull2) {
                              viewModel1.onListeningStart();
                        }
                        break;
                  }
                  case 2: {
                        app.camera.state.SpeechUiCallback viewModel2 = viewModel;
                        boolean viewModelNonNull_ = viewModel2 != null;
                        if (viewModelNonNull_) {
                              viewModel2.onHintHidden();
                        }
                        break;
                  }
                  case 3: {
                        app.camera.state.SpeechUiCallback viewModel4 = viewModel;
                        boolean viewModelNonNull1_ = viewModel4 != null;
                        if (viewModelNonNull1_) {
                              viewModel4.onListeningEnd();
                        }
                        break;
                  }
                  case 4: {
                        app.camera.state.SpeechUiCallback viewModel3 = viewModel;
                        boolean viewModelNonNull = viewModel3 != null;
                        if (viewModelNonNull) {
                              viewModel3.onHintShown();
                        }
                        break;
                  }
            }
      }
      public CameraCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
            // Fourteen slots: index 0 is the root, 1 to 4 are the tagged buttons, and 5 to 13 come
            // from VIEW_IDS.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
      }
      private CameraCaptureBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            );
            this.mDirtyFlags = -1L;
            // Clears the binding tags that mapBindings used to locate these views.
            this.backButton.setTag(null);
            this.footerLayout.setTag(null);
            this.prevButton.setTag(null);
            this.nextButton.setTag(null);
            this.playButton.setTag(null);
            // Stores this binding on the root under the data binding id, which is how the binding
            // is later found from its root view.
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            // listeners
            this.retakeListener = new app.ui.listener.ClickListener(this, 3);
            this.reviewListener = new app.ui.listener.ClickListener(this, 4);
            this.acceptListener = new app.ui.listener.ClickListener(this, 1);
            this.redoListener = new app.ui.listener.ClickListener(this, 2);
            invalidateAll();
      }
      static {
            VIEW_IDS.put(R.id.cameraCaptureButtonHolo, 5);
            VIEW_IDS.put(R.id.cameraCaptureButtonLayout, 6);
            VIEW_IDS.put(R.id.cameraCaptureButtonBackground, 7);
            VIEW_IDS.put(R.id.cameraCaptureButton, 8);
            VIEW_IDS.put(R.id.cameraCaptureHint, 9);
            VIEW_IDS.put(R.id.cameraControllerLayout, 10);
            VIEW_IDS.put(R.id.cameraReviewHint, 11);
            VIEW_IDS.put(R.id.cameraRedoHint, 12);
            VIEW_IDS.put(R.id.cameraAcceptHint, 13);
      }
}
