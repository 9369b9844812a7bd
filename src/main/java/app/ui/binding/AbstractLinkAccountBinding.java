/*
 * Base binding for the account-linking screen. A subclass passes every view in one constructor
 * call. The constructor forwards the root and local field count to ViewDataBinding. It keeps the
 * login button, the email and password inputs with their layouts, the error text, the progress
 * bar, the toolbar and the app bar as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLinkAccountBinding extends ViewDataBinding {
      public final com.google.android.material.appbar.AppBarLayout appBar;
      public final android.widget.TextView errorText;
      public final androidx.appcompat.widget.AppCompatEditText emailInput;
      public final com.google.android.material.textfield.TextInputLayout emailLayout;
      public final com.google.android.material.button.MaterialButton loginButton;
      public final androidx.appcompat.widget.AppCompatEditText passwordInput;
      public final com.google.android.material.textfield.TextInputLayout passwordLayout;
      public final android.widget.ProgressBar progressBar;
      public final androidx.appcompat.widget.Toolbar toolbar;
      /**
       * Arguments are positional and several share a type (two edit texts, two input layouts,
       * three text views), so swapped arguments still compile but put the wrong view in a field.
       */
      public AbstractLinkAccountBinding(Object bindingComponent, View root, int localFieldCount
      ,com.google.android.material.button.MaterialButton loginButton
      ,android.widget.TextView linkEmailHint
      ,androidx.appcompat.widget.AppCompatEditText emailInput
      ,com.google.android.material.textfield.TextInputLayout emailLayout
      ,android.widget.TextView linkPasswordHint
      ,androidx.appcompat.widget.AppCompatEditText passwordInput
      ,com.google.android.material.textfield.TextInputLayout passwordLayout
      ,android.widget.TextView errorText
      ,android.widget.ProgressBar progressBar
      ,androidx.appcompat.widget.Toolbar toolbar
      ,com.google.android.material.appbar.AppBarLayout appBar
      ,android.widget.ImageView toolbarLogo
      ) {
            super(bindingComponent, root, localFieldCount);
            this.loginButton = loginButton;
            this.emailInput = emailInput;
            this.emailLayout = emailLayout;
            this.passwordInput = passwordInput;
            this.passwordLayout = passwordLayout;
            this.errorText = errorText;
            this.progressBar = progressBar;
            this.toolbar = toolbar;
            this.appBar = appBar;
      }
}
