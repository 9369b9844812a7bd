/*
 * Exposes the views of a confirmation dialog and declares one ConfirmCancelListener variable. The
 * views are two material buttons, a floating close button, a title, a description and an image.
 * The constructor stores the views, and the setter is left abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.callback2.ConfirmCancelListener;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final FloatingActionButton closeButton;
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * ConfirmDialogBindingImpl supplies each view argument from its mapped slot array in exactly
     * this parameter order.
     */
    public ConfirmDialogBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton negativeButton, MaterialButton positiveButton, FloatingActionButton closeButton, TextView descriptionView, ImageView imageView, TextView titleView, View topLineAccept) {
        super(bindingComponent, view, localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.closeButton = closeButton;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
    
    /**
     * ConfirmDialogBindingImpl writes this field in its setter and reads it again on every click,
     * so it may be null until set.
     */
    public abstract void setListener(ConfirmCancelListener listener);
    public ConfirmCancelListener listener;
    
}
