/*
 * Base binding holding a root ConstraintLayout and one ImageView, with no variables;
 * QuizWallpaperBinding in this package is a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;

    public ImageLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);


        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }
}
