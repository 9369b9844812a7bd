/*
 * Abstract base holding the four views of a switch row (icon, layout, switch and title), passed in
 * by a subclass after lookup. It declares no view model and no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBaseBinding extends ViewDataBinding {

    public final ImageView itemIcon;
    public final ConstraintLayout itemLayout;
    /**
     * A framework Switch, whereas SwitchSettingBaseBinding uses the Material SwitchMaterial.
     */
    public final Switch itemSwitch;
    public final TextView itemTitle;

    public SwitchItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,ImageView itemIcon ,ConstraintLayout itemLayout ,Switch itemSwitch ,TextView itemTitle) {
        super(bindingComponent, root, localFieldCount);
        this.itemIcon = itemIcon;
        this.itemLayout = itemLayout;
        this.itemSwitch = itemSwitch;
        this.itemTitle = itemTitle;
    }
}
