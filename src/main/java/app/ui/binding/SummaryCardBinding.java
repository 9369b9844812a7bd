/*
 * Exposes the views of a summary card and two nested SummaryItemBinding instances for included
 * item layouts. The views are its title and subtitle, value, caption, image, icon and layouts. The
 * constructor stores each view and registers each non-null nested binding as contained in this one
 * through setContainedBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class SummaryCardBinding extends ViewDataBinding {
    
    public final MaterialCardView card;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    public final TextView valueView;
    public final TextView captionView;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final SummaryItemBinding firstItem;
    public final SummaryItemBinding secondItem;

    public SummaryCardBinding(Object bindingComponent, View view, int localFieldCount, Flow flow, MaterialCardView card, TextView titleView, TextView subtitleView, ImageView imageView, TextView valueView, TextView captionView, ConstraintLayout contentLayout, ImageView iconView, ConstraintLayout rootLayout, SummaryItemBinding firstItem, SummaryItemBinding secondItem) {
        super(bindingComponent, view, localFieldCount);
        this.card = card;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        // A null argument leaves the field null and registers nothing, so code reading firstItem
        // or secondItem has to allow null.
        if (firstItem != null) {
            setContainedBinding(firstItem);
        }
        this.secondItem = secondItem;
        if (secondItem != null) {
            setContainedBinding(secondItem);
        }
    }
    
    
}
