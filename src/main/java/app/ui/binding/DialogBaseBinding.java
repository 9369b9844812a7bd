/*
 * Holds the views of a dialog with a title, subtitle, description, image and two buttons, plus a
 * ConfirmCancelListener slot filled through setListener. DialogBinding2 passes the mapped views to
 * the constructor and routes button clicks to that listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.callback2.ConfirmCancelListener;

public abstract class DialogBaseBinding extends ViewDataBinding {


    @NonNull
    public final MaterialButton primaryButton;


    @NonNull
    public final FloatingActionButton secondaryButton;


    @NonNull
    public final TextView descriptionText;


    @NonNull
    public final ImageView imageView;


    @NonNull
    public final TextView subtitleText;


    @NonNull
    public final TextView titleText;

    /**
     * Null until setListener runs. DialogBinding2 checks it for null on every click.
     */
    @Nullable
    public ConfirmCancelListener listener;

    /**
     * Views are matched by position, so the subclass must list them in exactly this order.
     */
    public DialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             MaterialButton primaryButton,
                             FloatingActionButton secondaryButton,
                             TextView descriptionText,
                             ImageView imageView,
                             TextView subtitleText,
                             TextView titleText, View topLine) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Implementations store the listener and request a rebind.
     */
    public abstract void setListener(@Nullable ConfirmCancelListener confirmCancelListener);
}
