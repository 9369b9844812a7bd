/*
 * Holds direct references to the views of one card item layout and declares two bindable
 * variables, an Answer and a SpeechResultHandler. The constructor only stores views it receives.
 * The two setters are abstract, and the public fields hold the current variable values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.speech.ui.SpeechResultHandler;
import app.ui.quiz.Answer;

public abstract class CardItemBinding extends ViewDataBinding {
    
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final FrameLayout badgeLayout;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView imageView;
    public final ImageView checkIcon;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout cardLayout;
    public final TextView labelView;
    public final TextView valueView;

    /**
     * The view arguments arrive already located in the inflated layout. Every stored field is
     * final, so the set of views is fixed for the life of the binding.
     */
    public CardItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView backgroundImage, FrameLayout container, MaterialCardView cardView, ConstraintLayout contentLayout, FrameLayout badgeLayout, TextView titleView, ImageView overlayImage, ImageView iconView, ImageView imageView, ImageView checkIcon, ConstraintLayout footerLayout, ConstraintLayout cardLayout, TextView labelView, TextView valueView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.badgeLayout = badgeLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.checkIcon = checkIcon;
        this.footerLayout = footerLayout;
        this.cardLayout = cardLayout;
        this.labelView = labelView;
        this.valueView = valueView;
    }
    
    /**
     * The setters are abstract, so each concrete binding decides which dirty bit a change marks
     * and what a rebind refreshes.
     */
    public abstract void setSummaryItem(Answer summaryItem);
    public abstract void setCardItem(SpeechResultHandler cardItem);
    /**
     * Both are null until the matching setter assigns a value.
     */
    public Answer summaryItem;
    public SpeechResultHandler cardItem;
    
}
