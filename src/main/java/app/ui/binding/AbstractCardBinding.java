/*
 * Base binding for a card item: the constructor passes the root and local field count to
 * ViewDataBinding and keeps only the card layout and the icon image as public fields, which
 * subclasses and callers use directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
      public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
      public final android.widget.ImageView iconImage;
      public AbstractCardBinding(Object bindingComponent, View root, int localFieldCount
      ,androidx.constraintlayout.widget.Guideline endXHint
      ,androidx.constraintlayout.widget.Guideline startXSales
      ,androidx.constraintlayout.widget.ConstraintLayout cardLayout
      ,android.widget.ImageView iconImage
      ,com.google.android.material.card.MaterialCardView cardChild
      ) {
            super(bindingComponent, root, localFieldCount);
            this.cardLayout = cardLayout;
            this.iconImage = iconImage;
      }
}
