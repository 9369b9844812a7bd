/*
 * Describes a number-pad layout with ten digit-key buttons, a delete button, four icons and a root
 * layout, driven by a nullable view click listener as view model. Subclasses implement
 * setViewModel. The constructor forwards the binding component, root view and observed-field count
 * to ViewDataBinding, then stores each view in a public final field so callers reach the keys
 * without ID lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.callback2.ViewClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NumberPadBaseBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setViewModel assigns it; unlike the views it is not final and can be
     * replaced.
     */
    @Nullable
    public ViewClickListener viewModel;
    @NotNull
    public final ImageView iconOne;
    @NotNull
    public final ImageView iconTwo;
    @NotNull
    public final ImageView iconThree;
    @NotNull
    public final ImageView iconFour;
    @NotNull
    public final ImageButton deleteButton;
    @NotNull
    public final ConstraintLayout rootLayout;
    @NotNull
    public final AppCompatButton digitKey1;
    @NotNull
    public final AppCompatButton digitKey2;
    @NotNull
    public final AppCompatButton digitKey3;
    @NotNull
    public final AppCompatButton digitKey4;
    @NotNull
    public final AppCompatButton digitKey5;
    @NotNull
    public final AppCompatButton digitKey6;
    @NotNull
    public final AppCompatButton digitKey7;
    @NotNull
    public final AppCompatButton digitKey8;
    @NotNull
    public final AppCompatButton digitKey9;
    @NotNull
    public final AppCompatButton digitKey10;

    public abstract void setViewModel(@Nullable final ViewClickListener viewModel);

    /**
     * Parameters come in a different order from the fields: root layout first, then the four
     * icons, the ten digit keys and finally the delete button. Subclasses must keep exactly this
     * order, because the icons share one type and the keys another, so a swap would still compile.
     */
    public NumberPadBaseBinding(@NotNull Object bindingComponent, @NotNull View node,
                                   int localFieldCount, @NotNull ConstraintLayout rootLayout,
                                   @NotNull ImageView iconOne, @NotNull ImageView iconTwo, @NotNull ImageView iconThree,
                                   @NotNull ImageView lastIcon, @NotNull AppCompatButton digitKey1,
                                   @NotNull AppCompatButton digitKey2, @NotNull AppCompatButton digitKey3,
                                   @NotNull AppCompatButton digitKey4, @NotNull AppCompatButton digitKey5,
                                   @NotNull AppCompatButton digitKey6, @NotNull AppCompatButton digitKey7,
                                   @NotNull AppCompatButton digitKey8, @NotNull AppCompatButton digitKey9,
                                   @NotNull AppCompatButton digitKey10, @NotNull ImageButton deleteButton) {
            super(bindingComponent, node, localFieldCount);

        this.rootLayout = rootLayout;
        this.digitKey1 = digitKey1;
        this.digitKey2 = digitKey2;
        this.digitKey3 = digitKey3;
        this.digitKey4 = digitKey4;
        this.digitKey5 = digitKey5;
        this.digitKey6 = digitKey6;
        this.digitKey7 = digitKey7;
        this.digitKey8 = digitKey8;
        this.digitKey9 = digitKey9;
        this.digitKey10 = digitKey10;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        // The last icon argument is stored as iconFour.
        this.iconFour = lastIcon;
        this.deleteButton = deleteButton;
    }

}
