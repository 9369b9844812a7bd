/*
 * Holds the views of a gift card item for GiftItemBindingImpl. It stores the title, icon, icon
 * frame, card and description and has no model. It accepts the item's inner ConstraintLayout but
 * does not keep it as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class GiftItemBinding extends ViewDataBinding {

    public final TextView giftTitle;
    public final ImageView giftIcon;
    public final FrameLayout giftIconLayout;
    public final MaterialCardView giftCard;
    public final TextView giftDescription;

    public GiftItemBinding(Object immersive, View root, int localFieldCount
            , TextView giftTitle
            , ImageView giftIcon
            , FrameLayout giftIconLayout
            , ConstraintLayout giftItemLayout
            , MaterialCardView giftCard
            , TextView giftDescription) {
        super(immersive, root, localFieldCount);
        this.giftTitle = giftTitle;
        this.giftIcon = giftIcon;
        this.giftIconLayout = giftIconLayout;
        this.giftCard = giftCard;
        this.giftDescription = giftDescription;
    }
}
