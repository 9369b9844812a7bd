/*
 * Exposes the views of a password recovery screen with two stages, an email stage and a code
 * stage. Each stage has its own layout, input and button, and the screen also has a toolbar, app
 * bar and root layout. One ForgetListener variable is declared. The constructor keeps a subset of
 * the views it receives, and the setter is left abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.forget.ForgetListener;

public abstract class ForgetPasswordBinding extends ViewDataBinding {
    
    public final ConstraintLayout codeAuthLayout;
    public final AppCompatEditText codeInput;
    public final MaterialButton codeButton;
    public final ConstraintLayout emailAuthLayout;
    public final AppCompatEditText emailInput;
    public final TextInputLayout emailLayout;
    public final MaterialButton emailButton;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    public final AppBarLayout appBar;

    /**
     * ForgetPasswordBindingImpl passes its mapped array slots in exactly this parameter order, so
     * this order decides which view lands in each field.
     */
    public ForgetPasswordBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout codeAuthLayout, AppCompatEditText codeInput, TextInputLayout codeLayout, MaterialButton codeButton, ConstraintLayout emailAuthLayout, TextView emailHint, AppCompatEditText emailInput, TextInputLayout emailLayout, MaterialButton emailButton, ConstraintLayout rootLayout, ConstraintLayout infoBar, TextView infoText, Toolbar toolbar, AppBarLayout appBar, ImageView toolbarLogo) {
        super(bindingComponent, view, localFieldCount);
        this.codeAuthLayout = codeAuthLayout;
        this.codeInput = codeInput;
        this.codeButton = codeButton;
        this.emailAuthLayout = emailAuthLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.emailButton = emailButton;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }
    
    /**
     * The implementation stores the value in the listener field and reads it again on each click,
     * so the field may be null until this is called.
     */
    public abstract void setListener(ForgetListener listener);
    public ForgetListener listener;
    
}
