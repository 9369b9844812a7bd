/*
 * Declares the views of a quiz welcome layout: a floating action button, a title, two buttons, the
 * root layout and an included emoji layout binding. It also holds the WelcomeStateCallbacks
 * variable, whose setter a concrete binding supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.quiz.welcome.WelcomeStateCallbacks;

public abstract class QuizWelcomeBaseBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final TextView title;
    public final MaterialButton actionButton;
    public final AbstractRoundedTextBinding emojiInclude;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout layoutRoot;
    /**
     * QuizWelcomeBinding reads this field on each click, so a replaced value applies to the next
     * tap.
     */
    public WelcomeStateCallbacks viewModel;

    public QuizWelcomeBaseBinding(Object bootstrapComponent, View nativeView, int viewId, FloatingActionButton floatingActionButton, TextView textView, MaterialButton materialButton, AbstractRoundedTextBinding emojiWelcomeBinding, MaterialButton materialButton2, ConstraintLayout relativeLayout) {
        super(bootstrapComponent, nativeView, viewId);
        this.fab = floatingActionButton;
        this.title = textView;
        this.actionButton = materialButton;
        this.emojiInclude = emojiWelcomeBinding;
        // Registering the included binding as contained ties it to this one, so its rebind
        // requests are forwarded here. A null include is skipped.
        if (this.emojiInclude != null) {
            setContainedBinding(this.emojiInclude);
        }
        this.secondaryButton = materialButton2;
        this.layoutRoot = relativeLayout;
    }

    public abstract void setViewModel(WelcomeStateCallbacks viewModel);
}
