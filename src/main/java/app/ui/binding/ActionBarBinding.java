/*
 * Base binding for a header bar layout. It keeps final references to three icons, a content
 * container, title and subtitle text, an action button, a badge and a close icon. It also holds a
 * WelcomeNavigator presenter, and a subclass implements setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import presentation.ui.auth.welcome.WelcomeNavigator;

import com.google.android.material.button.MaterialButton;

public abstract class ActionBarBinding extends ViewDataBinding {

    /**
     * Not assigned by this class, so it is null until something stores a presenter in it.
     */
    public WelcomeNavigator mPresenter;
    public final ImageView iconLeft;
    public final ImageView iconCenter;
    public final ImageView iconRight;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton actionButton;
    public final TextView badgeText;
    public final ImageView closeIcon;

    public ActionBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconLeft, ImageView iconCenter, ImageView iconRight, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, MaterialButton actionButton, TextView badgeText, ImageView closeIcon) {
        super(bindingComponent, root, localFieldCount);


        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.badgeText = badgeText;
        this.closeIcon = closeIcon;
    }

    /**
     * Abstract, so each concrete binding decides how a new presenter reaches mPresenter and
     * whether a rebind follows.
     */
    public abstract void setPresenter(WelcomeNavigator presenter);
}
