/*
 * Base binding that exposes four views of a framed layout as final fields: an image, a frame
 * container, a root constraint layout and a title. The concrete binding's constructor sets them
 * once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {


    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public BaseFrameBinding(Object bindingComponent, View root, int viewId, ImageView imageView, FrameLayout frameLayout, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, viewId);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
