/*
 * Declares the feedback screen's view fields and two model setters, which FeedbackBindingImpl
 * fills in. The constructor receives every mapped view but stores only ten of them as fields,
 * alongside the two models used for click handling. The models are plain fields that the subclass
 * setters assign, and nothing reads them until a click arrives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.feedback.FeedbackCallback;
import app.ui.callback2.PageClosedListener;

public abstract class FeedbackBinding extends ViewDataBinding {

    public final AppCompatEditText feedbackEditText;
    public final AppCompatEditText feedbackEditEmail;
    public final TextView infoText;
    public final TextInputLayout feedbackTextLayout;
    public final ConstraintLayout scrollContainer;
    public final TextView feedbackEmailHint;
    public final TextInputLayout feedbackEmailLayout;
    public final Toolbar toolbar;
    public final ImageButton toolbarBack;
    public final AppBarLayout infoBar;
    /**
     * Gets onFinished when the view wired to the info click listener is tapped. It may stay null,
     * and then the click does nothing.
     */
    public FeedbackCallback feedbackViewModel;
    /**
     * Gets onPageClosed from the toolbar back button. A null value makes that click a no-op.
     */
    public PageClosedListener infoViewModel;

    public FeedbackBinding(Object immersive, View root, int localFieldCount, ConstraintLayout feedbackContainer, AppCompatEditText feedbackEditText, AppCompatEditText feedbackEditEmail, TextView infoText, TextInputLayout feedbackTextLayout, ConstraintLayout scrollContainer, TextInputLayout emailTextLayout, ConstraintLayout infoLayout, TextView feedbackEmailHint, TextView feedbackTitle, NestedScrollView scrollView, Toolbar toolbar, ImageButton toolbarBack, AppBarLayout infoBar, ImageView logoView) {
        super(immersive, root, localFieldCount);
        this.feedbackEditText = feedbackEditText;
        this.feedbackEditEmail = feedbackEditEmail;
        this.infoText = infoText;
        this.feedbackTextLayout = feedbackTextLayout;
        this.scrollContainer = scrollContainer;
        this.feedbackEmailHint = feedbackEmailHint;
        // The constructor parameter emailTextLayout is stored under the name feedbackEmailLayout.
        this.feedbackEmailLayout = emailTextLayout;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
        this.infoBar = infoBar;
    }

    public abstract void setFeedbackViewModel(FeedbackCallback viewModel);

    public abstract void setInfoViewModel(PageClosedListener viewModel);
}
