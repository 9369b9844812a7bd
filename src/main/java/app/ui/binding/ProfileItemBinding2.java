/*
 * Binds a layout with a title, a button and a root layout. Once per full invalidate it attaches
 * one click listener to the button and applies insets to the layout, and a click calls execute on
 * whatever toolbarModel holds at that moment.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.feature.action.ActionCallback;
import app.task.ViewUtils;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;

public class ProfileItemBinding2 extends ToolbarButtonBindingBase implements ClickListener.ClickCallback {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Only the title is found by view id, into slot 2 of three.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.profileItemTitle, 2);
    }

    public long dirtyFlags;
    public final View.OnClickListener clickListener;

    public ProfileItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 3, null, VIEW_IDS));
    }

    private ProfileItemBinding2(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Slot 1 holds the button and slot 0 the root layout; both carry binding tags, which are
        // cleared after mapping.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (MaterialButton) bindings[1],
                (ConstraintLayout) bindings[0]);

        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.layout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The 1 comes back as sourceId in onClick2, which does not look at it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Executes the pending bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 comes only from invalidateAll, so both steps run once per full invalidate; the bit
        // 1 that setToolbarModel sets triggers neither of them.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }

        if ((dirtyFlags & 2L) != 0) {
            ViewUtils.applyInsets(this.layout, false, true);
        }
    }

    /**
     * Is used to know whether or not there are binding expressions still to execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Forces the binding to have bindings once again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * Called when an observed field changes; this layout observes none.
     */
    @Override
    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setToolbarModel(ActionCallback Value) {
        this.toolbarModel = Value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // 10 is the property id reported to listeners; the model is read at click time, so the
        // listener needs no reattaching.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        ActionCallback viewActionCallback = this.toolbarModel;
        boolean viewNull = viewActionCallback != null;

        // With no model set, a click does nothing.
        if (viewNull) {
            viewActionCallback.execute();
        }
    }
}
