/*
 * Base binding for a row with an icon, a badge icon, a content container and a label. It keeps
 * these four views as final fields, declares no variables and leaves ViewDataBinding's abstract
 * methods to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

    public final ImageView iconView;
    public final ImageView badgeIcon;
    public final ConstraintLayout contentLayout;
    public final TextView labelText;

    public ImageTextBinding2(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ImageView badgeIcon, ConstraintLayout contentLayout, TextView labelText) {
        super(bindingComponent, root, localFieldCount);


        this.iconView = iconView;
        this.badgeIcon = badgeIcon;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }
}
