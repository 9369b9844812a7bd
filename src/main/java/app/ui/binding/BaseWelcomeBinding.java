/*
 * Base binding that holds a welcome layout's title, logo, subtitle and root layout as final
 * fields. The concrete binding passes them in once from its mapped view array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWelcomeBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView logoImage;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;

    public BaseWelcomeBinding(Object bindingComponent, View root, int viewId, TextView titleText, ImageView logoImage, TextView subtitleText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, viewId);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }
}
