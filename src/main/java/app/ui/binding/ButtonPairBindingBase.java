/*
 * Keeps final references to the two buttons, the container layout and the text view of a
 * two-button layout for a concrete binding subclass. The component, root view and observed-field
 * count are passed on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

abstract public class ButtonPairBindingBase extends ViewDataBinding {

	public final MaterialButton firstButton;
	public final MaterialButton secondButton;
	public final ConstraintLayout container;
	public final TextView textView;

	public ButtonPairBindingBase(Object bindingComponent, View view, int localFieldCount, MaterialButton firstButton, MaterialButton secondButton, ConstraintLayout layout, TextView textView) {
		super(bindingComponent, view, localFieldCount);

		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.container = layout;
		this.textView = textView;
	}
}
