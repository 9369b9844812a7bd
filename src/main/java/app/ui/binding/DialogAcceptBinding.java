/*
 * Base binding for an accept/decline dialog with a title, description, image and two buttons. It
 * also holds a PermissionWatchCallbacks presenter that DialogAcceptBindingImpl calls when a button
 * is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.permission.PermissionWatchCallbacks;

import com.google.android.material.button.MaterialButton;

public abstract class DialogAcceptBinding extends ViewDataBinding {

    /**
     * Starts null; DialogAcceptBindingImpl reads it at click time and skips the callback while it
     * is null.
     */
    public PermissionWatchCallbacks mPresenter;
    public final MaterialButton acceptButton;
    public final MaterialButton declineButton;
    public final TextView descriptionText;
    public final ImageView imageView;
    public final TextView titleText;

    public DialogAcceptBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton acceptButton, MaterialButton declineButton, TextView descriptionText, ImageView imageView, TextView titleText, View topLineView) {
        super(bindingComponent, root, localFieldCount);


        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public abstract void setPresenter(PermissionWatchCallbacks presenter);
}
