/*
 * Holds typed references to the views of a celebration dialog layout, so that subclasses and
 * callers can reach them directly instead of looking them up. The constructor forwards the binding
 * component, root view and observed-field count to ViewDataBinding, then copies the views it keeps
 * into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCelebrationBinding extends ViewDataBinding {
  public final ImageView celebrationImageView;

  public final ImageView dialogIcon;

  public final TextView dialogSubtitle;

  public final TextView dialogTitle;

  public final FrameLayout frameLayout;

  public final FrameLayout parentLayout;

  public final CoordinatorLayout rootFrame;

  /**
   * Each kept view argument is stored unchanged, and the fields are final, so the references stay
   * fixed for the life of the binding.
   */
  public BaseCelebrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView celebrationImageView, FrameLayout frameLayout, ConstraintLayout linearLayout,
      FrameLayout parentLayout, ImageView dialogIcon, TextView dialogSubtitle, CoordinatorLayout rootFrame,
      TextView dialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebrationImageView = celebrationImageView;
    this.frameLayout = frameLayout;
    this.parentLayout = parentLayout;
    this.dialogIcon = dialogIcon;
    this.dialogSubtitle = dialogSubtitle;
    this.rootFrame = rootFrame;
    this.dialogTitle = dialogTitle;
  }
}
