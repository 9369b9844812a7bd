/*
 * Holds an icon item's icon view, content layout and title text for direct access; it declares no
 * bindable variables and no setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {
    
    public final ImageView iconView;
    public final ConstraintLayout contentLayout;
    public final TextView titleView;

    /**
     * Only three of the four view arguments are kept in fields.
     */
    public IconItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, ImageView iconView, ConstraintLayout contentLayout, TextView titleView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }
    
    
}
