/*
 * Holds the views of a player row (an image, a name and a selection icon) for a binding with no
 * variables. Its rebind cycle only tracks whether a bind is pending: invalidateAll sets bit 1,
 * executeBindings clears it, and neither touches the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class PlayerItemBinding extends IconItemBinding {

    /**
     * Slots 1 to 3 come from view ids. Slot 0, the content layout, is read by position.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.playerImage, 1);
        SPARSE_VIEW_IDS.put(R.id.playerName, 2);
        SPARSE_VIEW_IDS.put(R.id.playerCurrentSelectedIcon, 3);
    }

    public PlayerItemBinding(@NonNull DataBindingComponent databindingComponent, @NonNull View root) {
        // 4 entries, covering slots 0 to 3.
        this(databindingComponent, root,
                ViewDataBinding.mapBindings(databindingComponent, root, 4, null, SPARSE_VIEW_IDS));
    }

    // Views are mapped once and picked by their binding index.
    private PlayerItemBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // Order matters: the view in slot 3 is passed before the one in slot 1.
        super(databindingComponent, root, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        this.contentLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
