/*
 * Base binding for a row with an icon and a rounded-background text view. The constructor keeps
 * both, storing the view received as eventIcon in the roundedText field, so callers reach it only
 * under that name.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRoundedTextBinding extends ViewDataBinding {
      public final android.widget.ImageView iconImage;
      public final com.sellenia.edlock.component.widget.view.text.RoundedBgTextView roundedText;
      public AbstractRoundedTextBinding(Object bindingComponent, View root, int localFieldCount
      ,android.widget.ImageView iconImage
      ,com.sellenia.edlock.component.widget.view.text.RoundedBgTextView eventIcon
      ) {
            super(bindingComponent, root, localFieldCount);
            this.iconImage = iconImage;
            this.roundedText = eventIcon;
      }
}
