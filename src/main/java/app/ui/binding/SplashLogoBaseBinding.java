/*
 * Abstract binding base for a splash logo layout; the constructor only forwards the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SplashLogoBaseBinding extends ViewDataBinding {


    public SplashLogoBaseBinding(@NotNull Object bindingComponent, @NotNull View node, int localFieldCount, @Nullable ImageView splashLogo) {
        super(bindingComponent, node, localFieldCount);
    }

}
