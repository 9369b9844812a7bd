/*
 * Base for a list screen binding with an app bar, a toolbar, a RecyclerView and a progress bar. A
 * subclass supplies the PurchaseViewModel through the abstract setListViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.purchase.PurchaseViewModel;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListToolbarBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    /**
     * Unlike the final view fields, which are fixed at construction, this model reference can be
     * replaced after the binding exists.
     */
    public PurchaseViewModel viewModel;

    public ListToolbarBaseBinding(Object object, View root, int localFieldCount, ImageView leadingImage, RecyclerView recyclerView, TextView firstText, TextView secondText, ProgressBar progressBar, Toolbar toolbar, AppBarLayout appBarLayout, ImageView trailingImage) {
        super(object, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.appBar = appBarLayout;
    }

    public abstract void setListViewModel(PurchaseViewModel purchaseViewModel);
}
