/*
 * Binds a splash layout holding a logo image under a root ConstraintLayout, with nothing to bind.
 * The constructor maps both views, keeps the root in its own field, tags it with this binding and
 * invalidates. Later passes only reset the dirty flags that hasPendingBindings reports.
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

public class SplashLogoBinding extends SplashLogoBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * -1 marks the binding pending from the start; invalidateAll sets 1 and executeBindings sets
     * 0.
     */
    public long mDirtyFlags = -1L;

    @NotNull
    public final ConstraintLayout rootLayout;


    static {
        // The logo fills slot 1 of the two-entry array; slot 0 is the root.
        viewIds.put(R.id.splashLogo, 1);
    }

    public SplashLogoBinding(@Nullable DataBindingComponent component, @NotNull View node) {
        this(component, node, ViewDataBinding.mapBindings(component, node, 2, null, viewIds));
    }

    private SplashLogoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root,
                0,
                (ImageView) bindings[1]);


        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);


        // Stores this binding on the root under the data-binding tag key, where lookups from the
        // view find it.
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
        return false;
    }


}
