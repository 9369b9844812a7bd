/*
 * Binds a profile row layout of a content layout, an icon, a title, a value, an edit icon and a
 * bottom line view, with no variables to bind. The views are located by ID and handed to
 * ItemBaseBinding, and the binding tags itself on the root. Its dirty flags only track whether
 * executeBindings has run since the last invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProfileItemBinding extends ItemBaseBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // These IDs fill slots 1 to 5 of the six-entry mapBindings array; slot 0 holds the
        // ConstraintLayout.
        viewIds.put(R.id.profileItemIcon, 1);
        viewIds.put(R.id.profileItemTitle, 2);
        viewIds.put(R.id.profileItemValue, 3);
        viewIds.put(R.id.profileItemEditIcon, 4);
        viewIds.put(R.id.bottomLineMenu, 5);
    }

    public ProfileItemBinding(@Nullable DataBindingComponent component, @NotNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6,
                null, viewIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order: bottom line (5),
        // edit icon (4), icon (1), layout (0), title (2), value (3).
        super(bindingComponent, root,
                0, (View) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        this.contentLayout.setTag(null);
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
