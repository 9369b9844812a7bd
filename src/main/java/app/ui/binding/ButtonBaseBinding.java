/*
 * Abstract base for a binding whose only view field is the submit button. A subclass passes the
 * button in after looking it up in its layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public ButtonBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,MaterialButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
    }
}
