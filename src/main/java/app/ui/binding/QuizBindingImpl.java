/*
 * Binds the quiz layout to an ErrorHandlingViewModel and QuizQuestionCallbacks. The constructor
 * maps 19 slots, tags the root with this binding, creates five ClickListeners with source ids 1 to
 * 5 and calls invalidateAll. Setters and LiveData changes set bits in dirtyFlags and request a
 * rebind. executeBindings snapshots and clears the flags, then re-reads the loading LiveData to
 * show or hide the progress bar. When the invalidate-all bit is set, it also attaches click
 * listeners and inset margins. Clicks return through onClick2, which dispatches on source id to
 * the listener.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.base.model.ErrorHandlingViewModel;
import app.ui.listener.ClickListener;
import app.quiz.question.QuizQuestionCallbacks;

import app.task.ViewUtils;
import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.view.answer.AnswerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class QuizBindingImpl extends QuizBinding implements ClickListener.ClickCallback {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 9 to 18 are views with ids but no binding expressions; slots 0 to 8 are the views this
    // binding touches.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.quizRootConstraint, 9);
    sViewsWithIds.put(R.id.quizWallpaper, 10);
    sViewsWithIds.put(R.id.videoViewPager, 11);
    sViewsWithIds.put(R.id.quizResultNew, 12);
    sViewsWithIds.put(R.id.quizPreviouslyBackground, 13);
    sViewsWithIds.put(R.id.quizPreviouslyFirst, 14);
    sViewsWithIds.put(R.id.quizPreviouslySecond, 15);
    sViewsWithIds.put(R.id.quizPreviouslyThird, 16);
    sViewsWithIds.put(R.id.quizAnswersLayout, 17);
    sViewsWithIds.put(R.id.barrier, 18);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows the flags to 0x8.
   */
  public long dirtyFlags = -1L;
  public final View.OnClickListener firstButtonClickListener;
  public final View.OnClickListener thirdButtonClickListener;
  public final View.OnClickListener submitClickListener;
  public final View.OnClickListener secondButtonClickListener;
  public final View.OnClickListener quizRootClickListener;

  public QuizBindingImpl(DataBindingComponent bindingComponent, View root) {
    // This layout has no includes, hence null; 19 is the slot count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, QuizBindingImpl.sViewsWithIds));
  }
  private QuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the loading LiveData; each cast index must
    // agree with sViewsWithIds and the layout's slot order.
    super(bindingComponent, root, 1
        , (Barrier) bindings[18]
        , (View) bindings[2]
        , (FloatingActionButton) bindings[8]
        , (AnswerView) bindings[17]
        , (ImageView) bindings[3]
        , (FloatingActionButton) bindings[7]
        , (FloatingActionButton) bindings[6]
        , (ConstraintLayout) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (ImageView) bindings[16]
        , (ProgressBar) bindings[1]
        , (FloatingActionButton) bindings[5]
        , (TextView) bindings[12]
        , (ConstraintLayout) bindings[9]
        , (CoordinatorLayout) bindings[0]
        , (TextView) bindings[4]
        , (ImageView) bindings[10]
        , (ViewPager2) bindings[11]
        );
    // Clears the tags the layout set on bound views for slot lookup.
    this.coordinatorLayout.setTag(null);
    this.firstButton.setTag(null);
    this.progressBar.setTag(null);
    this.quizCharacter.setTag(null);
    this.quizRoot.setTag(null);
    this.quizTitle.setTag(null);
    this.secondButton.setTag(null);
    this.submitButton.setTag(null);
    this.thirdButton.setTag(null);
    // Tagging the root lets the data binding library return this binding for the same root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Source ids: 1 root view, 2 third button, 3 second button, 4 first button, 5 submit; onClick2
    // switches on them.
    this.firstButtonClickListener = new ClickListener(this, 4);
    this.thirdButtonClickListener = new ClickListener(this, 2);
    this.submitClickListener = new ClickListener(this, 5);
    this.secondButtonClickListener = new ClickListener(this, 3);
    this.quizRootClickListener = new ClickListener(this, 1);
    // Sets bit 0x8 so the first pass installs the listeners and margins.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigns 0x8 outright; because mask 0xd contains 0x8, a full invalidation also re-reads
          // the loading state.
          dirtyFlags = 0x8L;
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
    // local field 0 is quizViewModel.loading
    if (localFieldId != 0) {
      // Slot 0 is the only observed field.
      return false;
    }
    LiveData<?> quizViewModelLoading = (LiveData<?>) object;
    // Field id 0 means the LiveData value changed; bit 0x1 queues a reload of the loading state.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setQuizListener(QuizQuestionCallbacks QuizListener) {
    this.mQuizListener = QuizListener;
    synchronized(this) {
          // Bit 0x2 lies outside every mask executeBindings tests, because the listener is read at
          // click time in onClick2.
          dirtyFlags |= 0x2L;
      }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setQuizViewModel(ErrorHandlingViewModel QuizViewModel) {
    this.mQuizViewModel = QuizViewModel;
    synchronized(this) {
          // Bit 0x4 is in mask 0xd, so the new model's loading LiveData is registered and read on
          // the next pass.
          dirtyFlags |= 0x4L;
      }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: changes arriving during the pass set bits for the next
    // one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // A local copy keeps one model for the whole pass.
    ErrorHandlingViewModel quizViewModel = mQuizViewModel;
    int quizViewModelLoadingInt0 = 0;
    LiveData<Boolean> quizViewModelLoading = null;
    Boolean quizViewModelLoadingGetValue = null;
    boolean quizViewModelLoadingGetValueBoolean1 = false;

    // Mask 0xd is 0x1 | 0x4 | 0x8: the loading value changed, the model was replaced, or
    // everything was invalidated.
    if ((dirtyFlags & 0xdL) != 0) {

                if (quizViewModel != null) {
                    // read quizViewModel.loading
                    quizViewModelLoading = quizViewModel.getLoading();
                }
                // Called even with null so that slot 0 tracks the current LiveData, or none.
                updateLiveDataRegistration(0, quizViewModelLoading);

                if (quizViewModelLoading != null) {
                    // read quizViewModel.loading.getValue()
                    quizViewModelLoadingGetValue = quizViewModelLoading.getValue();
                }

                // A null Boolean unboxes to false, which hides the progress bar.
                quizViewModelLoadingGetValueBoolean1 = ViewDataBinding.safeUnbox(quizViewModelLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(quizViewModelLoadingGetValueBoolean1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: getValue() returning true gives View.VISIBLE; false or never set gives
                // View.GONE.
                quizViewModelLoadingInt0 = ((quizViewModelLoadingGetValueBoolean1) ? (View.VISIBLE) : (View.GONE));
    }
    // Only invalidateAll sets 0x8, so listeners and margins are set once per full invalidation,
    // not on every loading change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.quizRoot.setOnClickListener(quizRootClickListener);
      this.submitButton.setOnClickListener(submitClickListener);
      // The submit button, character and title all receive inset margins with the same flags;
      // their meaning is defined in ViewUtils.
      ViewUtils.applyInsetsMargin(this.submitButton, true, false);
      ViewUtils.applyInsetsMargin(this.quizCharacter, true, false);
      this.firstButton.setOnClickListener(firstButtonClickListener);
      this.secondButton.setOnClickListener(secondButtonClickListener);
      this.thirdButton.setOnClickListener(thirdButtonClickListener);
      ViewUtils.applyInsetsMargin(this.quizTitle, true, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Guarded by the same mask that computed the value, so the placeholder 0, which equals
      // View.VISIBLE, is never applied unread.
      this.progressBar.setVisibility(quizViewModelLoadingInt0);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // The listener is read on each click, so it can be set or swapped after binding; a null
    // listener makes the click a no-op.
    switch(sourceId) {
      case 1: {
        // quizListener != null
        boolean quizListenerJavaLangObjectNull = false;
        QuizQuestionCallbacks quizListener = mQuizListener;
        quizListenerJavaLangObjectNull = (quizListener) != (null);
        if (quizListenerJavaLangObjectNull) {
          quizListener.onQuizRootClicked();
        }
        break;
      }
      case 2: {
        // quizListener != null
        boolean quizListenerJavaLangObjectNull1 = false;
        QuizQuestionCallbacks quizListener1 = mQuizListener;
        quizListenerJavaLangObjectNull1 = (quizListener1) != (null);
        if (quizListenerJavaLangObjectNull1) {
          quizListener1.onThirdButtonClicked();
        }
        break;
      }
      case 3: {
        // quizListener != null
        boolean quizListenerJavaLangObjectNull2 = false;
        QuizQuestionCallbacks quizListener2 = mQuizListener;
        quizListenerJavaLangObjectNull2 = (quizListener2) != (null);
        if (quizListenerJavaLangObjectNull2) {
          quizListener2.onSecondButtonClicked();
        }
        break;
      }
      case 4: {
        // quizListener != null
        boolean quizListenerJavaLangObjectNull3 = false;
        QuizQuestionCallbacks quizListener3 = mQuizListener;
        quizListenerJavaLangObjectNull3 = (quizListener3) != (null);
        if (quizListenerJavaLangObjectNull3) {
          quizListener3.onFirstButtonClicked();
        }
        break;
      }
      case 5: {
        // quizListener != null
        boolean quizListenerJavaLangObjectNull4 = false;
        QuizQuestionCallbacks quizListener4 = mQuizListener;
        quizListenerJavaLangObjectNull4 = (quizListener4) != (null);
        if (quizListenerJavaLangObjectNull4) {
          quizListener4.onSubmitClicked();
        }
        break;
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): quizViewModel.loading
        flag 1 (0x2L): quizListener
        flag 2 (0x4L): quizViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): quizViewModel.loading.getValue()?View.GONE
        flag 5 (0x20L): quizViewModel.loading.getValue()?View.VISIBLE
    flag mapping end*/
}
