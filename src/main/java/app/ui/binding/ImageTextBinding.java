/*
 * Declares the binding base for a layout with an image, a title and a ConstraintLayout container,
 * exposing those three as final fields set once after ViewDataBinding receives the component, root
 * and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ImageView imageView, ConstraintLayout contentLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }
}
