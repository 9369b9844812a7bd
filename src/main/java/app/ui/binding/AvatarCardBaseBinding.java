/*
 * Holds the two views of an avatar card, the image and the card itself, which a concrete binding
 * supplies in its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AvatarCardBaseBinding extends ViewDataBinding {

    public final ImageView avatarImage;
    public final MaterialCardView card;

    public AvatarCardBaseBinding(Object bootstrapComponent, View nativeView, int viewId, ImageView avatarImage, MaterialCardView card) {
        super(bootstrapComponent, nativeView, viewId);
        this.avatarImage = avatarImage;
        this.card = card;
    }
}
