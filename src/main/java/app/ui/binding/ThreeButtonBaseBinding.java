/*
 * Base for bindings over three Material buttons plus a ShowHideListener model. The buttons are
 * fixed at construction, while the model is supplied through the abstract setButtonViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.callback2.ShowHideListener;

import com.google.android.material.button.MaterialButton;

public abstract class ThreeButtonBaseBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public ShowHideListener viewModel;
    public ThreeButtonBaseBinding(Object object, View root, int localFieldCount, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
        super(object, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public abstract void setButtonViewModel(ShowHideListener showHideListener);
}
