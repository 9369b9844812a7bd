/*
 * Binds a quiz answer layout that includes two child layouts, a voice card and an answer output
 * card, inside one of its containers. Three views get click listeners that route by source ID into
 * onClick2, which calls release or prepare on the current answer view callbacks if any are set.
 * mDirtyFlags uses 0x1 and 0x2 for changes reported by the two included bindings, 0x4 for a new
 * view model and 0x8 for invalidateAll. executeBindings, invalidateAll and setLifecycleOwner are
 * forwarded to both included bindings, and hasPendingBindings also consults them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.answer.view.AnswerViewCallbacks;
import app.ui.listener.ClickListener;
import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.view.choice.InputChoiceView;
import com.google.android.material.textfield.TextInputLayout;
import app.task.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuizAnswerBinding extends AnswerBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    // holder for all view click callbacks
    @Nullable
    public final View.OnClickListener dropDownClickListener;
    @Nullable
    public final View.OnClickListener voiceClickListener;
    @Nullable
    public final View.OnClickListener submitClickListener;

    public long mDirtyFlags = -1L;


    static {
        // There are thirteen slots in all. The view in slot 4 holds the two includes, which land
        // in slots 7 and 8 and come back as their own binding objects rather than plain views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(4, new String[]{"layout_item_voice", "layout_item_answer_output"}, new int[]{7, 8},
                new int[]{R.layout.layout_item_voice, R.layout.layout_item_answer_output});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.quizTextQuestion, 9);
        viewIds.put(R.id.selectedInput, 10);
        viewIds.put(R.id.selectedDropDownIcon, 11);
        viewIds.put(R.id.inputAnswer, 12);
    }


    public QuizAnswerBinding(@Nullable DataBindingComponent component, @NotNull View node) {
        this(component, node, ViewDataBinding.mapBindings(component, node,
                13, includedLayouts, viewIds));
    }

    private QuizAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the included card item binding and id 1 the card pair
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root,
                2,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[0],
                (AppCompatEditText) bindings[12],
                (TextInputLayout) bindings[6],
                (InputChoiceView) bindings[3],
                (CardPairBinding) bindings[8],
                (CardItemBinding) bindings[7],
                (RecyclerView) bindings[5],
                (TextView) bindings[9],
                (ImageView) bindings[11],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[2]);

        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.choiceView.setTag(null);
        this.recyclerView.setTag(null);
        this.actionLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Source IDs 1 to 3 select the branch in onClick2. The listeners are created before
        // invalidateAll so executeBindings can attach them.
        this.dropDownClickListener = new ClickListener(this, 2);
        this.voiceClickListener = new ClickListener(this, 1);
        this.submitClickListener = new ClickListener(this, 3);

        invalidateAll();
    }


    @Override
    public void setViewModel(@Nullable AnswerViewCallbacks viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 fails the 0x8 test in executeBindings, so a new model changes no views; the
            // click branches read this.viewModel when a click arrives.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }



    @Override
    public final void onClick2(int sourceId, View v) {
        // Source 1 is the root layout's listener, 2 the action layout's and 3 the choice view's,
        // as attached in executeBindings. Sources 1 and 3 both call release and 2 calls prepare;
        // other IDs do nothing.
        switch (sourceId) {
            case 1: {
                // localize variable for thread safety
                AnswerViewCallbacks viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.release();
                }
                break;
            }
            case 2: {
                // localize variable for thread safety
                AnswerViewCallbacks viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.prepare();
                }

                break;
            }
            case 3: {
                // localize variable for thread safety
                AnswerViewCallbacks viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.release();
                }
                break;
            }
        } //end switch
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // View setup runs only after invalidateAll; flags from the view model or from the includes
        // skip it.
        if ((dirtyFlags & 8L) != 0L) {
            this.rootLayout.setOnClickListener(voiceClickListener);

            ViewUtils.configureLayout(this.inputLayout, false, true);
            this.choiceView.setOnClickListener(submitClickListener);

            ViewUtils.configureView(this.recyclerView, false, true);
            this.actionLayout.setOnClickListener(dropDownClickListener);
        }
        // Runs on every pass, whatever the flags, so pending changes inside the included layouts
        // are applied along with this binding.
        executeBindingsOn(answerBinding);
        executeBindingsOn(innerModel);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear; then pending work in either
        // include still counts.
        return (answerBinding.hasPendingBindings())
                || (innerModel.hasPendingBindings());
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Marks the includes dirty too, so the next pass redraws the whole tree and not only this
        // level.
        answerBinding.invalidateAll();
        innerModel.invalidateAll();

        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeAnswerBinding((CardItemBinding) object, fieldId);
            }
            case 1: {
                return onChangeInnerModel((CardPairBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeAnswerBinding(CardItemBinding object, int fieldId) {
        // Only field id 0 sets a dirty bit and returns true, which makes the library request a
        // rebind. For example, the card item reporting id 0 sets 0x1. executeBindings then skips
        // its own view setup, since 0x1 & 0x8 is 0, but still executes both includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInnerModel(CardPairBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets LiveData in the included layouts follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        answerBinding.setLifecycleOwner(lifecycleOwner);
        innerModel.setLifecycleOwner(lifecycleOwner);
    }

}
