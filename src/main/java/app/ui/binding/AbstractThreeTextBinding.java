/*
 * Base binding for a three-text row. The constructor stores title in titleText, description in
 * valueText and price in subtitleText, so callers must use these field names, not the parameter
 * names, to reach each view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractThreeTextBinding extends ViewDataBinding {
      public final android.widget.TextView subtitleText;
      public final android.widget.TextView titleText;
      public final android.widget.TextView valueText;
      public AbstractThreeTextBinding(Object bindingComponent, View root, int localFieldCount
      ,android.widget.TextView title
      ,android.widget.ImageView iconBar
      ,android.widget.TextView description
      ,android.widget.TextView price
      ) {
            super(bindingComponent, root, localFieldCount);
            this.titleText = title;
            this.valueText = description;
            this.subtitleText = price;
      }
}
