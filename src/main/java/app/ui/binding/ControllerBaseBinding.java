/*
 * Abstract base holding the views of a quiz controller layout: four navigation image buttons and
 * two containers. A subclass looks the views up, passes them in constructor order, and must
 * implement setViewModel to supply the QuizCallbacks that clicks are sent to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.quiz.callback.QuizCallbacks;

public abstract class ControllerBaseBinding extends ViewDataBinding {

    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final ConstraintLayout topContainer;
    public final ConstraintLayout bottomContainer;
    public final ImageButton firstButton;
    public final ImageButton lastButton;
    /**
     * Holds the click target. Nothing here assigns it, so it is null until a subclass sets it.
     */
    public QuizCallbacks mViewModel;

    public ControllerBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,ImageButton previousButton ,ImageButton nextButton ,ConstraintLayout topContainer ,ConstraintLayout bottomContainer ,ImageButton firstButton ,ImageButton lastButton) {
        super(bindingComponent, root, localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.firstButton = firstButton;
        this.lastButton = lastButton;
    }
    public abstract void setViewModel(QuizCallbacks viewModel);
}
