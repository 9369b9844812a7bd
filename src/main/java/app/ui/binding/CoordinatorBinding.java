/*
 * Base binding for a coordinator-based screen. It keeps final references to an image, a top and a
 * bottom frame, title and subtitle text, and the root CoordinatorLayout. It declares no variables
 * or abstract setters, so a subclass only supplies these views and implements ViewDataBinding's
 * abstract binding methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CoordinatorLayout rootCoordinator;

    public CoordinatorBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, FrameLayout topFrame, ConstraintLayout contentLayout, FrameLayout bottomFrame, TextView titleText, TextView subtitleText, CoordinatorLayout rootCoordinator) {
        super(bindingComponent, root, localFieldCount);


        this.imageView = imageView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootCoordinator = rootCoordinator;
    }
}
