/*
 * Wires the four image buttons of a controller layout to QuizCallbacks methods. Each button gets a
 * ClickListener carrying a numeric source id, and a click comes back through onClick2, which
 * switches on that id and calls the current view model if one is set. executeBindings attaches the
 * listeners on a pass after invalidateAll sets bit 0x2. setViewModel only stores the model and
 * sets bit 0x1; since onClick2 reads mViewModel at click time, a new model takes effect without
 * reattaching listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.quiz.callback.QuizCallbacks;
import app.ui.listener.ClickListener;
import com.edplus.times.tables.R;

public class ControllerBinding extends ControllerBaseBinding implements ClickListener.ClickCallback {

    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener lastClickListener;
    public final android.view.View.OnClickListener nextClickListener;
    public final android.view.View.OnClickListener previousClickListener;
    /**
     * Starts at -1, which sets every bit, until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * Only controllerRefreshContent has an entry, at slot 5, which the constructor casts to
     * topContainer.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.controllerRefreshContent, 5);
    }
    public ControllerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 is previous, 3 is next, 5 is topContainer, 0 (the root) is
        // bottomContainer, 4 is first and 2 is last.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[2]
            );
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.bottomContainer.setTag(null);
        this.firstButton.setTag(null);
        this.lastButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids must match the case labels in onClick2: 4 first, 2 last, 3 next, 1 previous.
        // Changing one without the matching case leaves that button doing nothing.
        this.firstClickListener = new ClickListener(this, 4);
        this.lastClickListener = new ClickListener(this, 2);
        this.nextClickListener = new ClickListener(this, 3);
        this.previousClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit 0x2 attaches the listeners; the 0x1 bit set by setViewModel is
        // not tested here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.previousButton.setOnClickListener(this.previousClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.lastButton.setOnClickListener(this.lastClickListener);
        }
    }

    // sourceId is the id given to the ClickListener that fired
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // For example, a tap on firstButton fires the listener created with id 4, so this calls
        // onPlay on the model. Likewise 2 calls onStop2, 3 calls onLoadStart and 1 calls
        // onLoadError.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                QuizCallbacks viewModel = mViewModel;


                // When no view model has been set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onPlay();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                QuizCallbacks viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStop2();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                QuizCallbacks viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoadStart();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                QuizCallbacks viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onLoadError();
                }
                break;
            }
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
    public void setViewModel(QuizCallbacks ViewModel) {
        // The model is stored before the flag is set, so any click after this call reaches the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Schedules a pass. executeBindings reattaches listeners only when 0x2 is still set, so
        // for this change the pass only clears flags.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
