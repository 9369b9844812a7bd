package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.feedback.FeedbackCallback;
import app.ui.callback2.PageClosedListener;
import app.ui.listener.ClickListener;

/**
 * Binds the feedback layout and routes clicks from two views to the info and feedback models.
 */
public class FeedbackBindingImpl extends FeedbackBinding implements ClickListener.ClickCallback {

    /**
     * Slots 5 to 14 come from view ids. Slots 0 to 4 are views found by layout tag, and the
     * constructor clears those tags.
     */
    public static final SparseIntArray feedbackIdMap;

    static {
        feedbackIdMap = new SparseIntArray();
        feedbackIdMap.put(R.id.toolbar, 5);
        feedbackIdMap.put(R.id.toolbarLogo, 6);
        feedbackIdMap.put(R.id.infoBar, 7);
        feedbackIdMap.put(R.id.infoText, 8);
        feedbackIdMap.put(R.id.scrollContainer, 9);
        feedbackIdMap.put(R.id.feedbackContainer, 10);
        feedbackIdMap.put(R.id.feedbackTextLayout, 11);
        feedbackIdMap.put(R.id.feedbackEditText, 12);
        feedbackIdMap.put(R.id.feedbackEmailHint, 13);
        feedbackIdMap.put(R.id.feedbackEditEmail, 14);
    }

    /**
     * Listener ids: 2 calls the feedback model and 1 calls the info model, matching the switch in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener infoClickListener;
    public final View.OnClickListener backClickListener;
    public long mDirtyFlags = -1L;

    public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: root 0, tagged views 1 to 4, and ids 5 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, feedbackIdMap));
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[10]
                , (AppCompatEditText) bindings[14]
                , (AppCompatEditText) bindings[12]
                , (TextView) bindings[13]
                , (TextInputLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextInputLayout) bindings[11]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (NestedScrollView) bindings[9]
                , (Toolbar) bindings[5]
                , (ImageButton) bindings[2]
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[6]
        );
        // Clears the layout tags on the five views found by tag (slots 0 to 4).
        this.feedbackTextLayout.setTag(null);
        this.scrollContainer.setTag(null);
        this.feedbackEmailHint.setTag(null);
        this.toolbarBack.setTag(null);
        this.infoBar.setTag(null);
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before invalidateAll, which schedules the pass that attaches these listeners.
        this.infoClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFeedbackViewModel(FeedbackCallback viewModel) {
        this.feedbackViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the feedback model. executeBindings never tests it, because the
            // listeners read the model at click time.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                PageClosedListener vm = this.infoViewModel;
                boolean viewModelNotNull = (null != vm);
                if (viewModelNotNull) {
                    vm.onPageClosed();
                }
                break;
            }
            case 2: {
                FeedbackCallback vm = this.feedbackViewModel;
                boolean viewModelNotNull = (null != vm);
                if (viewModelNotNull) {
                    vm.onFinished();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Dirty bits: 0x1 feedback model, 0x2 info model, 0x4 full invalidation. The flags are
        // read and cleared under the lock, so a setter running at the same time leaves its bit for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x4 is only set by invalidateAll, so the listeners are bound once
        if ((dirtyFlags & 0x4L) != 0) {
            app.task.ViewUtils.applyInsetsMargin(this.feedbackTextLayout, false, true);
            this.feedbackEmailHint.setOnClickListener(this.infoClickListener);
            this.toolbarBack.setOnClickListener(this.backClickListener);
            app.task.ViewUtils.applyInsetsPadding(this.infoBar, true, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the 0x4 bit alone drives the full pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setInfoViewModel(PageClosedListener viewModel) {
        this.infoViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 marks the info model. Like 0x1, it triggers a pass that changes no views.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never marks this binding dirty.
        return false;
    }

}
