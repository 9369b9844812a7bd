/*
 * Base binding for a list screen with a toolbar and a progress bar. The views are final fields
 * fixed at construction. viewModel is a mutable field that subclasses fill through setViewModel
 * and use to drive the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.PlayerViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseListToolbarBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;
    /**
     * ListToolbarBinding.executeBindings reads this field to find the loading LiveData; when it is
     * null, the progress bar is hidden.
     */
    public PlayerViewModel viewModel;

    public abstract void setViewModel(PlayerViewModel viewModel);

    public BaseListToolbarBinding(Object bindingComponent, View root, int viewId, RecyclerView recyclerView, ProgressBar progressBar, ConstraintLayout contentLayout, Toolbar toolbar, AppBarLayout appBarLayout, ImageView toolbarLogo) {
        super(bindingComponent, root, viewId);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
    }
}
