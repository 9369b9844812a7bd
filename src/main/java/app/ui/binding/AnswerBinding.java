/*
 * Declares the view handles and the inflation entry point for the answer screen layout. The
 * binding logic lives in a subclass that implements setViewModel. inflate goes through
 * DataBindingUtil, which builds the binding for layout_answer and casts it to this type. The
 * constructor stores each child view, registers the two nested card bindings, and exposes them as
 * final fields. The viewModel field is the slot that a setViewModel implementation fills.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.view.choice.InputChoiceView;
import com.google.android.material.textfield.TextInputLayout;

import app.answer.view.AnswerViewCallbacks;

public abstract class AnswerBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final CardItemBinding answerBinding;

    @NonNull
    public final InputChoiceView choiceView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardPairBinding innerModel;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final AppCompatEditText inputEditText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts null, and nothing in this class assigns it, so it holds a value only after a
     * setViewModel implementation stores one.
     */
    @Nullable
    public AnswerViewCallbacks viewModel;

    /**
     * Parameters arrive in a different order from the field declarations and are matched by
     * position. Callers must pass views in exactly this sequence, because the two ImageView
     * arguments can only be told apart by where they appear.
     */
    public AnswerBinding(Object bindingComponent, View root, int localFieldCount,
                         ConstraintLayout rootLayout,
                         ConstraintLayout contentLayout,
                         ConstraintLayout footerLayout,
                         AppCompatEditText appCompatEditText,
                         TextInputLayout textInputLayout,
                         InputChoiceView inputChoiceView,
                         CardPairBinding cardPairBinding,
                         CardItemBinding cardItemBinding,
                         RecyclerView recyclerView,
                         TextView textView,
                         ImageView firstImageView,
                         ImageView secondImageView,
                         ConstraintLayout actionLayout) {
        // The superclass keeps the root view and the number of observable local fields this
        // binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.inputEditText = appCompatEditText;
        this.inputLayout = textInputLayout;
        this.choiceView = inputChoiceView;
        this.innerModel = cardPairBinding;
        // Included bindings point back to this containing binding.
        if (cardPairBinding != null) {
            setContainedBinding(cardPairBinding);
        }
        this.answerBinding = cardItemBinding;
        // Same registration for the card item binding. It is skipped when that argument is null.
        if (cardItemBinding != null) {
            setContainedBinding(cardItemBinding);
        }
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.actionLayout = actionLayout;
    }

    /**
     * Uses the default binding component registered on DataBindingUtil. With attachToRoot true,
     * the inflated view is added to viewGroup; with false, viewGroup only supplies layout
     * parameters.
     */
    @NonNull
    public static AnswerBinding inflate(@NonNull LayoutInflater layoutInflater,
                                        @Nullable ViewGroup viewGroup,
                                        boolean attachToRoot) {
        // The cast succeeds only if the binding created for layout_answer extends AnswerBinding;
        // otherwise a ClassCastException is thrown here.
        return (AnswerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.layout_answer, viewGroup,
                attachToRoot, ViewDataBinding.checkAndCastToBindingComponent(DataBindingUtil.getDefaultComponent()));
    }

    /**
     * Implementations decide how the callbacks are stored and whether a rebind is requested.
     */
    public abstract void setViewModel(@Nullable AnswerViewCallbacks answerViewCallbacks);
}
