/*
 * Describes a data-binding layout built around two material buttons and a floating action button,
 * with a nullable confirm/cancel listener as its view model. Concrete subclasses implement
 * setViewModel and fill that field. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the buttons in public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.ui.callback2.ConfirmCancelListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ActionButtonsBaseBinding extends ViewDataBinding {

    @NotNull
    public final MaterialButton primaryButton;
    @NotNull
    public final MaterialButton secondaryButton;
    @NotNull
    public final FloatingActionButton actionButton;

    /**
     * Null until a subclass's setViewModel stores a listener, so any reader must check it first.
     */
    @Nullable
    public ConfirmCancelListener viewModel;

    public abstract void setViewModel(@Nullable final ConfirmCancelListener viewModel);

    public ActionButtonsBaseBinding(@NotNull Object bindingComponent, @NotNull View node, int localFieldCount,
                                       @NotNull MaterialButton primaryButton, @NotNull MaterialButton secondaryButton,
                                       @NotNull FloatingActionButton actionButtonShadow, @NotNull TextView secondaryButtonShadow,
                                       @NotNull TextView actionButtonText, @Nullable View divider) {

        super(bindingComponent, node, localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionButton = actionButtonShadow;
    }

}
