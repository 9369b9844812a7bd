/*
 * Holds a drawer layout and its header image, plus a MainViewModel slot that a subclass fills
 * through the abstract setDrawerViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.main.MainViewModel;

public abstract class DrawerBinding extends ViewDataBinding {

    /**
     * This slot is public and not final, so the implementing setter can store the model here.
     */
    public MainViewModel mDrawerViewModel;

    @NonNull
    public final DrawerLayout mDrawer;

    @NonNull
    public final ImageView mHeaderImage;

    public abstract void setDrawerViewModel(MainViewModel mainViewModel);

    public DrawerBinding(Object bindingComponent, @NonNull View root, int index, DrawerLayout drawer, FrameLayout contentFrame, ImageView headerImage) {
        super(bindingComponent, root, index);
        this.mDrawer = drawer;
        this.mHeaderImage = headerImage;
    }
}
