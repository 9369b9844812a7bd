/*
 * Binds a splash screen layout with a logo image inside a root ConstraintLayout, passing the logo
 * to ImageOnlyBinding and keeping the root itself. It has no variables or observed fields. After
 * the constructor's invalidateAll, the only work executeBindings does is clear mDirtyFlags, which
 * ends the pending state that hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SplashScreenBinding extends ImageOnlyBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    @NotNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 1 of the two-slot array returned by mapBindings; the root takes slot 0.
        viewIds.put(R.id.splashLogo, 1);
    }

    public SplashScreenBinding(@Nullable DataBindingComponent component, @NotNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view,
                2, null, viewIds));
    }

    private SplashScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                (ImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so this never asks for a rebind.
        return false;
    }


}
