/*
 * Holds the views of an onboarding page for a concrete binding: an action button, title and
 * subtitle texts, an image and a page indicator. It also holds a TipDialogListener model. The
 * constructor stores the view references, and subclasses supply the setter that replaces the model
 * after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tip.dialog.TipDialogListener;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

public abstract class OnboardingBindingBase extends ViewDataBinding {

	public final MaterialButton button;
	public final TextView titleText;
	public final ImageView imageView;
	public final TextView subtitleText;
	public final PageIndicatorView pageIndicator;

	/**
	 * Public and not final, so implementations of setOnboardingModel can replace it at any time
	 * after construction.
	 */
	public TipDialogListener onboardingModel;

	public OnboardingBindingBase(Object bindingComponent, View view, int localFieldCount, MaterialButton actionIconsContainer,
	                                TextView titleText, ImageView imageView, TextView subtitleText, PageIndicatorView pageIndicator) {
		super(bindingComponent, view, localFieldCount);

		this.button = actionIconsContainer;
		this.titleText = titleText;
		this.imageView = imageView;
		this.subtitleText = subtitleText;
		this.pageIndicator = pageIndicator;
	}

	public abstract void setOnboardingModel(TipDialogListener inputViewModel);

}
