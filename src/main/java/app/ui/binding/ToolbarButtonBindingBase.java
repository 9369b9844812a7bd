/*
 * Base binding for a toolbar row with a title text and a button inside a ConstraintLayout. It
 * keeps final references to those three views and holds an ActionCallback model, which subclasses
 * replace by implementing setToolbarModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feature.action.ActionCallback;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarButtonBindingBase extends ViewDataBinding {

	public final TextView textView;
	public final MaterialButton button;
	public final ConstraintLayout layout;

	/**
	 * Public and not final, so setToolbarModel implementations can replace it after construction.
	 */
	public ActionCallback toolbarModel;

	public ToolbarButtonBindingBase(Object bindingComponent, View view, int localFieldCount, TextView toolbarTitle, MaterialButton toolbarBtn, ConstraintLayout btnLayout) {
		super(bindingComponent, view, localFieldCount);

		this.textView = toolbarTitle;
		this.button = toolbarBtn;
		this.layout = btnLayout;
	}

	public abstract void setToolbarModel(ActionCallback btnViewModel);

}
