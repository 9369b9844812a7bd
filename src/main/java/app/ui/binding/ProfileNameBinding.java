/*
 * Exposes the views of a profile name screen and declares one PageClosedListener variable. The
 * views are a name input, a name button, a back button and the app bar. The constructor stores
 * these four views and leaves the setter to the implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.callback2.PageClosedListener;

public abstract class ProfileNameBinding extends ViewDataBinding {
    
    public final MaterialButton nameButton;
    public final AppCompatEditText nameInput;
    public final ImageButton backButton;
    public final AppBarLayout appBar;

    /**
     * ProfileNameBindingImpl supplies each argument from its mapped view array in this order.
     */
    public ProfileNameBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton nameButton, TextView profileNameHint, AppCompatEditText nameInput, TextInputLayout profileNameLayout, Toolbar toolbar, ImageButton backButton, AppBarLayout appBar, ImageView toolbarLogo) {
        super(bindingComponent, view, localFieldCount);
        this.nameButton = nameButton;
        this.nameInput = nameInput;
        this.backButton = backButton;
        this.appBar = appBar;
    }
    
    /**
     * ProfileNameBindingImpl calls onPageClosed on this listener when the back button is clicked,
     * reading the field at click time.
     */
    public abstract void setListener(PageClosedListener listener);
    public PageClosedListener listener;
    
}
