/*
 * Abstract data-binding base for a screen with an app bar, a title text, a material button, an
 * image button, an image and a recycler list; a concrete subclass must supply setModel to bind a
 * ProfileView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.ui.ProfileView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final MaterialButton button;
    public final ImageButton imageButton;
    public final ImageView imageView;
    /**
     * Not final and not assigned anywhere in this class, so it stays null until a subclass's
     * setModel writes it.
     */
    public ProfileView model;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public abstract void setModel(ProfileView profileView);

    /**
     * The caller has already found these views; the constructor stores them into the final fields,
     * so each one is fixed for the binding's lifetime.
     */
    public ToolbarRecyclerBinding(Object obj, View view, int i, ImageView imageView2, ImageView imageView3, MaterialButton materialButton, TextView textView, RecyclerView recyclerView2, Toolbar toolbar, ImageButton imageButton2, AppBarLayout appBarLayout2, TextView textView2) {
        super(obj, view, i);
        this.imageView = imageView3;
        this.button = materialButton;
        this.titleView = textView;
        this.recyclerView = recyclerView2;
        this.imageButton = imageButton2;
        this.appBarLayout = appBarLayout2;
    }
}
