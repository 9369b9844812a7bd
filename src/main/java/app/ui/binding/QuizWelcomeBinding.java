/*
 * Binds the quiz welcome screen to a WelcomeStateCallbacks object. The floating action button, the
 * main button and the secondary button each call it on click, and a full invalidation also applies
 * window insets as margins. Clicks reach onClick2 through ClickListener instances; onClick2 picks
 * the callback method by the listener's id and reads viewModel at that moment. The included emoji
 * binding is invalidated, checked and executed together with this one, and gets the same lifecycle
 * owner.
 */
package app.ui.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.quiz.welcome.WelcomeStateCallbacks;
import app.task.ViewUtils;
import app.ui.listener.ClickListener;

public class QuizWelcomeBinding extends QuizWelcomeBaseBinding   implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    static {
        // The emoji layout is included directly in the root at slot 0, and its binding fills slot
        // 5 of the 6-slot array.
        sIncludes.setIncludes(0, new String[] { "layout_quiz_welcome_emojies"}, new int[] { 5}, new int[] { R.layout.layout_quiz_welcome_emojies});
    }

    /**
     * With no id table, every view is located through the tags mapBindings reads. Slot order is
     * root 0, title 1, fab 2, main button 3 and secondary button 4.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener2;
    public final View.OnClickListener onClickListener3;

    /**
     * Overwritten to 0x4 by invalidateAll in the constructor. Bits: 0x1 emoji binding changed, 0x2
     * view model set, 0x4 full rebind.
     */
    public long dirtyFlags = -1L;
    public QuizWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuizWelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[2], (TextView) bindings[1], (MaterialButton) bindings[3],(AbstractRoundedTextBinding) bindings[5] , (MaterialButton) bindings[4], (ConstraintLayout) bindings[0]);
        this.fab.setTag(null);
        this.title.setTag(null);
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.layoutRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);


        // Listener ids do not follow field order. Listener 1 carries id 2 (main button,
        // onStartQuiz), listener 2 carries id 3 (secondary button, onContinue) and listener 3
        // carries id 1 (fab, onDismiss).
        onClickListener1 = new ClickListener(this, 2);
        onClickListener2 = new ClickListener(this, 3);
        onClickListener3 = new ClickListener(this, 1);

        invalidateAll();
    }



    @Override
    public final void onClick2(int mSourceId, View callbackArg_0) {
        // Each case copies the field once and skips the call when it is null. Unknown ids do
        // nothing.
        switch (mSourceId) {
            case 1: {
                WelcomeStateCallbacks viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.onDismiss();
                }

                break;
            }
            case 2: {
                WelcomeStateCallbacks viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.onStartQuiz();
                }

                break;
            }
            case 3: {
                WelcomeStateCallbacks viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.onContinue();
                }
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x4, so listeners and inset margins are applied once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.fab.setOnClickListener(onClickListener3);
            ViewUtils.applyInsetsAsMargin(this.fab, true, false);
            ViewUtils.applyInsetsAsMargin(this.title, true, false);
            this.actionButton.setOnClickListener(onClickListener1);
            this.secondaryButton.setOnClickListener(onClickListener2);
            ViewUtils.applyInsetsAsMargin(this.secondaryButton, false, true);
        }
        // Runs the emoji binding's pending work in the same pass, regardless of which flags were
        // set.
        executeBindingsOn(emojiInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the emoji binding counts as pending for the whole screen.
        if (emojiInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidating the emoji binding as well makes a full rebind cover it.
        emojiInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyStateBinding((AbstractRoundedTextBinding) object, mDirtyFlagsLocal);
        }
        return false;
    }
    private boolean onChangeEmptyStateBinding(AbstractRoundedTextBinding EmptyStateBinding, int mDirtyFlagsLocal) {
        // Only field id 0 marks bit 0x1 and returns true, which asks for a rebind. Other ids
        // return false.
        if (mDirtyFlagsLocal == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the emoji binding's observations on the same lifecycle.
        emojiInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(WelcomeStateCallbacks viewModel) {
        // f() never tests bit 0x2. onClick2 reads the field directly, so a new value takes
        // effect on the next click.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
