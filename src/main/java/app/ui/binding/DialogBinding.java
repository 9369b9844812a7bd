/*
 * Declares the binding base for a dialog layout with a title, description, image, credits section,
 * main button and floating accept button, each a final field assigned once in the constructor. A
 * Closable is the one bound variable. It is stored in mDialogActions and changed only through the
 * abstract setter, so the implementation can flag it and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.Closable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DialogBinding extends ViewDataBinding {
  public final MaterialButton dialogButton;

  public final TextView dialogBuyCredits;

  public final FloatingActionButton dialogAcceptButton;

  public final TextView dialogCredits;

  public final ConstraintLayout dialogCreditsLayout;

  public final TextView dialogDescription;

  public final ImageView dialogImage;

  public final TextView dialogTitle;

  /**
   * Receives the dismiss callback when the accept button is clicked; while null, those clicks do
   * nothing.
   */
  public Closable mDialogActions;

  public DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dialogButton, TextView dialogBuyCredits,
      FloatingActionButton dialogAcceptButton, TextView dialogCredits,
      ConstraintLayout dialogCreditsLayout, TextView dialogDescription, ImageView dialogImage,
      TextView dialogTitle, View topLineAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButton = dialogButton;
    this.dialogBuyCredits = dialogBuyCredits;
    this.dialogAcceptButton = dialogAcceptButton;
    this.dialogCredits = dialogCredits;
    this.dialogCreditsLayout = dialogCreditsLayout;
    this.dialogDescription = dialogDescription;
    this.dialogImage = dialogImage;
    this.dialogTitle = dialogTitle;
  }

  public abstract void setDialogActions(Closable dialogActions);
}
