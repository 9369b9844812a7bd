/*
 * Abstract binding base for a layout with one image view; it passes only the root and field count
 * to ViewDataBinding and exposes no view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public ImageOnlyBinding(Object bindingComponent, View root, int localFieldCount,
                            ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
    }
}
