/*
 * Base binding for a list screen that keeps the recycler view, toolbar and app bar as final
 * fields. The concrete binding passes them in once from its mapped view array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppBarLayout appBarLayout;

    public BaseListBinding(Object bindingComponent, View root, int viewId, RecyclerView recyclerView, Toolbar toolbar, AppBarLayout appBarLayout, ImageView toolbarLogo) {
        super(bindingComponent, root, viewId);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
    }
}
