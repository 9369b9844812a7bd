/*
 * Base binding that keeps final references to a card view and its title text, and passes the rest
 * of construction to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

abstract public class CardBindingBase extends ViewDataBinding {

	public final MaterialCardView card;
	public final TextView titleText;

	public CardBindingBase(Object bindingComponent, View view, int localFieldCount, MaterialCardView card, TextView titleText) {
		super(bindingComponent, view, localFieldCount);

		this.card = card;
		this.titleText = titleText;
	}
}
