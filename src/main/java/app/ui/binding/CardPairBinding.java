/*
 * Declares the binding base for a layout holding a title, a ConstraintLayout, two
 * MaterialCardViews and two value texts. The constructor passes the component, root and field
 * count to ViewDataBinding, then stores all six views as final fields so callers reach them
 * without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ConstraintLayout pairLayout;

  public final TextView valueView;

  public final MaterialCardView leftCard;

  public final TextView rightValue;

  public final MaterialCardView rightCard;

  public CardPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout pairLayout, TextView valueView,
      MaterialCardView leftCard, TextView rightValue, MaterialCardView rightCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.pairLayout = pairLayout;
    this.valueView = valueView;
    this.leftCard = leftCard;
    this.rightValue = rightValue;
    this.rightCard = rightCard;
  }
}
