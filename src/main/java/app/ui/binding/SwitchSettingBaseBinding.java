/*
 * Abstract base for a setting row with an icon, a layout, a Material switch, a title and a
 * subtitle, plus an ApplicationModel view model. The view fields are final and set once in the
 * constructor, in parameter order. Subclasses supply the model through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.entity.ApplicationModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchSettingBaseBinding extends ViewDataBinding {

    public final ImageView settingIcon;
    public final ConstraintLayout settingLayout;
    public final SwitchMaterial settingSwitch;
    public final TextView settingTitle;
    public final TextView settingSubtitle;
    /**
     * Declared here but not assigned here, so it is null until assigned.
     */
    public ApplicationModel mViewModel;

    public SwitchSettingBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,ImageView settingIcon ,ConstraintLayout settingLayout ,SwitchMaterial settingSwitch ,TextView settingTitle
        ,TextView settingSubtitle) {
        super(bindingComponent, root, localFieldCount);
        this.settingIcon = settingIcon;
        this.settingLayout = settingLayout;
        this.settingSwitch = settingSwitch;
        this.settingTitle = settingTitle;
        this.settingSubtitle = settingSubtitle;
    }
    public abstract void setViewModel(ApplicationModel viewModel);
}
