/*
 * Abstract holder for a screen with an app bar, a toolbar, a list and one item layout, plus a
 * GiftListener slot filled by setPresenter. GiftBinding supplies the mapped views through the
 * constructor and sends item clicks to presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.gift.ui.GiftListener;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until setPresenter runs. GiftBinding reads it each time the item is clicked and does
     * nothing while it is null.
     */
    @Nullable
    public GiftListener presenter;

    /**
     * Arguments are matched by position. For example, appBarLayout comes last and lands in appBar,
     * so callers must keep this order.
     */
    public ToolbarListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  View divider,
                                  TextView descriptionText,
                                  ImageView iconView,
                                  FrameLayout iconLayout,
                                  ConstraintLayout itemLayout,
                                  RecyclerView recyclerView,
                                  ConstraintLayout rootLayout,
                                  TextView titleText,
                                  TextView toolbarText,
                                  Toolbar toolbar,
                                  AppBarLayout appBarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.appBar = appBarLayout;
    }

    /**
     * Implementations store the listener and request a rebind.
     */
    public abstract void setPresenter(@Nullable GiftListener giftListener);
}
