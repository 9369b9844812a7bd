/*
 * Holds a menu row's views: top and bottom divider lines, icon, title and the root frame, which is
 * stored as menuItemLayout. It also takes an arrow image but keeps no field for it, and it
 * declares no model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuItemBinding extends ViewDataBinding {

    public final View topLine;
    public final ImageView itemMenuIcon;
    public final FrameLayout menuItemLayout;
    public final TextView itemMenuTitle;
    public final View bottomLine;

    public MenuItemBinding(Object immersive, View root, int localFieldCount
            , View topLine
            , ImageView itemMenuArrow
            , ImageView itemMenuIcon
            , FrameLayout menuItemRoot
            , TextView itemMenuTitle
            , View bottomLine) {
        super(immersive, root, localFieldCount);
        this.topLine = topLine;
        this.itemMenuIcon = itemMenuIcon;
        this.menuItemLayout = menuItemRoot;
        this.itemMenuTitle = itemMenuTitle;
        this.bottomLine = bottomLine;
    }
}
