/*
 * Describes a statistics layout with a top and a bottom card, each with a title, and three value
 * texts. It has no view model. The constructor forwards the binding component, root view and
 * observed-field count to ViewDataBinding and stores these views in public final fields, which are
 * declared after it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import org.jetbrains.annotations.NotNull;

public abstract class StatsCardBaseBinding extends ViewDataBinding {

    /**
     * Arguments arrive in layout order, mixing guidelines, cards and texts. Several neighbours are
     * TextViews, so subclasses must keep this exact order, because a swap would still compile.
     */
    public StatsCardBaseBinding(@NotNull Object bindingComponent, @NotNull View node,
                                   int localFieldCount, @NotNull Guideline startLine,
                                   @NotNull Guideline endLine, @NotNull MaterialCardView topCard,
                                   @NotNull TextView topTitle, @NotNull MaterialCardView bottomCard,
                                   @NotNull TextView bottomTitle, @NotNull TextView valueOne,
                                   @NotNull TextView valueTwo, @NotNull ConstraintLayout cardTwo,
                                   @NotNull TextView valueThree) {
        super(bindingComponent, node, localFieldCount);

        this.topCard = topCard;
        this.topTitle = topTitle;
        this.bottomCard = bottomCard;
        this.bottomTitle = bottomTitle;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
    }

    @NotNull
    public final TextView topTitle;
    @NotNull
    public final TextView valueOne;
    @NotNull
    public final MaterialCardView bottomCard;
    @NotNull
    public final MaterialCardView topCard;
    @NotNull
    public final TextView valueTwo;
    @NotNull
    public final TextView valueThree;
    @NotNull
    public final TextView bottomTitle;

}
