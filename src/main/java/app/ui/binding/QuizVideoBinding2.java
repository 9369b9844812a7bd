/*
 * Declares the quiz video screen's views and a model setter. The included controller layout's
 * binding is linked to this one as its container. The dim background, error icon, like button,
 * player view and root are stored directly. The model is written by the subclass, which passes it
 * on to the controller binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.wajahatkarim3.clapfab.ClapFAB;

import app.quiz.callback.QuizCallbacks;

public abstract class QuizVideoBinding2 extends ViewDataBinding {

    public final View dimBackground;
    public final ImageView errorIcon;
    /**
     * Binding of the included controller layout. QuizVideoBindingImpl calls it without a null
     * check in executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner.
     */
    public final ControllerBaseBinding controllerBinding;
    public final ClapFAB likeButton;
    public final PlayerView quizVideoView;
    public final ConstraintLayout quizRoot;

    /**
     * Set through setQuizModel and passed to controllerBinding during executeBindings.
     */
    public QuizCallbacks quizModel;

    public QuizVideoBinding2(Object immersive, View root, int localFieldCount, View dimBackground, ImageView errorIcon, ControllerBaseBinding quizControls, ClapFAB likeButton, PlayerView quizVideoView, ConstraintLayout quizRoot) {
        super(immersive, root, localFieldCount);
        this.dimBackground = dimBackground;
        this.errorIcon = errorIcon;
        this.controllerBinding = quizControls;
        // the included binding keeps a reference to the binding that contains it
        if (quizControls != null) {
            setContainedBinding(quizControls);
        }
        this.likeButton = likeButton;
        this.quizVideoView = quizVideoView;
        this.quizRoot = quizRoot;
    }

    public abstract void setQuizModel(QuizCallbacks quizModel);
}
