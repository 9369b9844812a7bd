/*
 * Declares the sign-in form's view references and the two bindable variables a subclass must
 * accept: a SignInRouter for navigation actions and a SignInViewModel for form state. The
 * constructor stores the inputs, their layouts, the buttons, the progress bar, and the footer and
 * header views in final fields. The two variables stay null until their setters run. A concrete
 * subclass implements setActions and setViewModel to record the value and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.signin.auth.in.SignInRouter;
import app.signin.auth.in.SignInViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseSignInBinding extends ViewDataBinding {
  public final TextView headerView;

  public final TextView titleView;

  public final ConstraintLayout footerContainer;

  public final ProgressBar progressBar;

  public final TextInputLayout passwordLayout;

  public final AppCompatEditText passwordInput;

  public final MaterialButton socialButtonThree;

  public final TextView socialButtonTwo;

  public final MaterialButton socialButtonOne;

  public final TextInputLayout emailLayout;

  public final AppCompatEditText emailInput;

  public final MaterialButton signInButton;

  /**
   * Null until setActions is called; a subclass reads it at the moment a click arrives.
   */
  public SignInRouter mSignInActions;

  /**
   * Null until setViewModel is called, so any reader must handle the unset case.
   */
  public SignInViewModel mSignInViewModel;

  /**
   * Views are matched by position, so a subclass's argument order must line up with this parameter
   * list.
   */
  public BaseSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton signInButton, ConstraintLayout signInEmailHint, TextView signInEmailHintText,
      AppCompatEditText emailInput, TextInputLayout emailLayout, MaterialButton socialButtonOne,
      TextView socialButtonTwo, MaterialButton socialButtonThree,
      ConstraintLayout signInPasswordHint, TextView signInPasswordHintText,
      AppCompatEditText passwordInput, TextInputLayout passwordLayout, ProgressBar progressBar,
      ConstraintLayout footerContainer, TextView titleView, TextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInButton = signInButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.socialButtonOne = socialButtonOne;
    this.socialButtonTwo = socialButtonTwo;
    this.socialButtonThree = socialButtonThree;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.progressBar = progressBar;
    this.footerContainer = footerContainer;
    this.titleView = titleView;
    this.headerView = headerView;
  }

  /**
   * Implementations store the router and request a rebind rather than updating views directly.
   */
  public abstract void setActions(SignInRouter signInActions);

  public abstract void setViewModel(SignInViewModel signInViewModel);
}
