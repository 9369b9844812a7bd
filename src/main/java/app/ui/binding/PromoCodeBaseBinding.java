/*
 * Describes a promo-code screen layout with an app bar, an optional toolbar, a name input, a
 * container and a submit button, driven by a nullable keyboard listener as view model. The
 * constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding. It keeps the input, container, submit button, toolbar and app bar in public
 * final fields for subclasses and callers. Subclasses implement setViewModel.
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
import app.ui.promo.KeyboardListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PromoCodeBaseBinding extends ViewDataBinding {

    @NotNull
    public final AppBarLayout appBar;
    @NotNull
    public final MaterialButton submitButton;
    @NotNull
    public final ConstraintLayout promoContainer;
    @NotNull
    public final AppCompatEditText nameInput;

    /**
     * May be null, so callers must check it before use.
     */
    @Nullable
    public final Toolbar toolbar;
    /**
     * Not final; a subclass's setViewModel replaces it.
     */
    @Nullable
    public KeyboardListener viewModel;

    public abstract void setViewModel(@Nullable final KeyboardListener viewModel);


    /**
     * Subclasses must follow this argument order. Several neighbours share a type, so swapped
     * ConstraintLayouts or views would still compile.
     */
    public PromoCodeBaseBinding(@NotNull Object bindingComponent, @NotNull View node,
                                   int localFieldCount, @NotNull ConstraintLayout infoBar,
                                   @NotNull TextView infoText, @NotNull TextInputLayout promoCodeLayout,
                                   @NotNull AppCompatEditText nameInput, @NotNull ConstraintLayout promoLayout,
                                   @NotNull ConstraintLayout promoContainer, @NotNull MaterialButton submitButton,
                                   @Nullable Toolbar toolbar, @NotNull AppBarLayout appBar,
                                   @NotNull ImageView toolbarLogo) {

        super(bindingComponent, node, localFieldCount);

        this.nameInput = nameInput;
        this.promoContainer = promoContainer;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }


}
