/*
 * Base for a binding whose layout has a title text, a toolbar inside an app bar, and a
 * RecyclerView. The generated subclass passes the inflated views to the constructor, and they stay
 * fixed in final fields for callers to use directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListWithToolbarBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final Toolbar toolbar;
    public ListWithToolbarBaseBinding(Object object, View root, int localFieldCount, TextView textView, RecyclerView recyclerView, Toolbar toolbar, AppBarLayout appBarLayout, ImageView imageView) {
        super(object, root, localFieldCount);
        this.title = textView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.appBar = appBarLayout;
    }
}
