/*
 * Describes a control-bar layout split into header, content and footer sections, with back,
 * previous, play and next buttons, a title, three icons and a nullable speech UI callback as view
 * model. Subclasses implement setViewModel; this class only fixes the view fields, which the
 * constructor fills once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.state.SpeechUiCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ControlBarBaseBinding extends ViewDataBinding {

    public ControlBarBaseBinding(@NotNull Object bindingComponent, @NotNull View node,
                                    int localFieldCount, @NotNull ImageButton backButton,
                                    @NotNull TextView playCount, @NotNull ImageView secondIcon,
                                    @NotNull ImageView thirdIcon, @NotNull ImageView lastIcon,
                                    @NotNull ConstraintLayout headerLayout, @NotNull TextView titleText,
                                    @NotNull ConstraintLayout contentLayout, @NotNull ConstraintLayout footerLayout,
                                    @NotNull ImageButton prevButton, @NotNull TextView timeText,
                                    @NotNull ImageButton nextButton, @NotNull TextView countText,
                                    @NotNull ImageButton playButton) {
        super(bindingComponent, node, localFieldCount);

        this.backButton = backButton;
        // Icon arguments land one slot earlier than their names: the argument named secondIcon
        // becomes firstIcon, thirdIcon becomes secondIcon and lastIcon becomes thirdIcon, so a
        // subclass must pass them in that order.
        this.firstIcon = secondIcon;
        this.secondIcon = thirdIcon;
        this.thirdIcon = lastIcon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
    }

    /**
     * Declared after the constructor but still final, so each must be assigned exactly once there;
     * Java rejects a constructor that leaves one unset.
     */
    @NotNull
    public final ConstraintLayout footerLayout;
    @NotNull
    public final ConstraintLayout headerLayout;
    @NotNull
    public final ConstraintLayout contentLayout;
    @NotNull
    public final TextView titleText;
    @NotNull
    public final ImageButton backButton;


    @NotNull
    public final ImageView firstIcon;
    @NotNull
    public final ImageView secondIcon;
    @NotNull
    public final ImageView thirdIcon;
    @NotNull
    public final ImageButton nextButton;
    @NotNull
    public final ImageButton playButton;
    @NotNull
    public final ImageButton prevButton;

    /**
     * Not final, and null until setViewModel assigns it.
     */
    @Nullable
    public SpeechUiCallback viewModel;

    public abstract void setViewModel(@Nullable SpeechUiCallback viewModel);

}
