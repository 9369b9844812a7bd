/*
 * Abstract holder for a list item's views: an anchor view, an icon, a content layout and two text
 * views, each exposed as a final field. The constructor forwards the root to ViewDataBinding and
 * copies the views into fields; there are no variables or rebind logic here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {


    @NonNull
    public final View anchorView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * iconView is taken from the third view argument, so callers must pass the image views in
     * exactly this order.
     */
    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                           View anchorView,
                           ImageView imageView,
                           ImageView iconView,
                           ConstraintLayout constraintLayout,
                           TextView titleText,
                           TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
        this.iconView = iconView;
        this.contentLayout = constraintLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
