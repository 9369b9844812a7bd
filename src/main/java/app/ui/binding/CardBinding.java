/*
 * Declares the binding base for a card layout. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding, and keeps the MaterialCardView as the only public
 * view field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView,
      ConstraintLayout contentLayout, TextView badgeView, ImageView arrowView, TextView countView,
      MaterialCardView cardView, ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
