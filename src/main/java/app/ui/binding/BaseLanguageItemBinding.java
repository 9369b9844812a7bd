/*
 * Holds typed references to one language choice row: its container, a radio button that marks the
 * selection, and a title text. The constructor forwards the setup arguments to ViewDataBinding and
 * stores the three views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLanguageItemBinding extends ViewDataBinding {
  public final ConstraintLayout languageContainer;

  public final RadioButton languageSelected;

  public final TextView languageTitle;

  public BaseLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout languageContainer, RadioButton languageSelected, TextView languageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageContainer = languageContainer;
    this.languageSelected = languageSelected;
    this.languageTitle = languageTitle;
  }
}
