/*
 * Abstract data-binding holder that exposes an image, a floating action button and a text label as
 * final fields, which the constructor fills from view objects a subclass passes in after
 * inflation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ImageFabBinding extends ViewDataBinding {
    public final FloatingActionButton actionButton;
    public final ImageView image;
    public final TextView label;

    public ImageFabBinding(Object obj, View view, int i, ImageView imageView, FloatingActionButton floatingActionButton, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.image = imageView;
        this.actionButton = floatingActionButton;
        this.label = textView2;
    }
}
