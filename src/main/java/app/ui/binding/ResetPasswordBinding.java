/*
 * Exposes a reset password form's email input and layout, a reset button and a back button. It
 * declares two variables, a PageClosedListener and a SignUpCallback. The constructor stores these
 * four views, and both setters are abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.signup.social.SignUpCallback;
import app.ui.callback2.PageClosedListener;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    
    public final MaterialButton resetButton;
    public final AppCompatEditText emailInput;
    public final TextInputLayout emailLayout;
    public final MaterialButton backButton;

    /**
     * ResetPasswordBindingImpl passes its mapped slots in this parameter order.
     */
    public ResetPasswordBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton resetButton, ConstraintLayout resetPasswordEmailConstraint, TextView resetPasswordEmailHint, AppCompatEditText emailInput, TextInputLayout emailLayout, TextView resetPasswordPasswordDescription, MaterialButton backButton, TextView resetPasswordTitle) {
        super(bindingComponent, view, localFieldCount);
        this.resetButton = resetButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.backButton = backButton;
    }
    
    /**
     * In ResetPasswordBindingImpl, the back button reaches listener and the reset button reaches
     * emailListener.
     */
    public abstract void setListener(PageClosedListener listener);
    public abstract void setEmailListener(SignUpCallback emailListener);
    public PageClosedListener listener;
    public SignUpCallback emailListener;
    
}
