/*
 * Base binding for the application list screen. It keeps final references to the add button, the
 * sort container, toolbar and button, the list RecyclerView, two tab labels and a progress bar. It
 * also holds an ApplicationListener presenter and an ApplicationViewModel. AppListBindingImpl in
 * this package fills in the views from its binding array and implements the two abstract setters:
 * each stores its variable, sets a dirty bit and requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.applications.home.ApplicationListener;
import app.ui.applications.home.ApplicationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AppListBinding extends ViewDataBinding {

    /**
     * Read at click time by AppListBindingImpl.onClick2; while it is null, each click does
     * nothing.
     */
    public ApplicationListener mPresenter;
    /**
     * Supplies the loading and usage-access LiveData. A null model leaves the progress bar hidden
     * and the tabs in their not-granted colors.
     */
    public ApplicationViewModel mViewModel;
    public final FloatingActionButton addButton;
    public final ConstraintLayout sortContainer;
    public final RecyclerView recyclerView;
    public final TextView tabLeftText;
    public final TextView tabRightText;
    public final ConstraintLayout appSortToolbar;
    public final MaterialButton sortButton;
    public final ProgressBar progressBar;

    public AppListBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton addButton, ConstraintLayout sortContainer, View appLineBackground, RecyclerView recyclerView, TextView tabLeftText, TextView tabRightText, ConstraintLayout appSortToolbar, MaterialButton sortButton, ConstraintLayout connectionHeaderLayout, ConstraintLayout connectionInfoLayout, TextView connectionText, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);


        this.addButton = addButton;
        this.sortContainer = sortContainer;
        this.recyclerView = recyclerView;
        this.tabLeftText = tabLeftText;
        this.tabRightText = tabRightText;
        this.appSortToolbar = appSortToolbar;
        this.sortButton = sortButton;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ApplicationViewModel viewModel);

    public abstract void setPresenter(ApplicationListener presenter);
}
