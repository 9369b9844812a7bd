/*
 * Binds a layout with a title and two buttons; its only binding work is applying insets to one
 * button, once per full invalidate.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.task.ViewUtils;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;

public class RateDialogBinding extends ButtonPairBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        // The title, cancel and accept views carry no binding tag and are found by id into slots 1
        // to 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rateTitle, 1);
        VIEW_IDS.put(R.id.rateCancel, 2);
        VIEW_IDS.put(R.id.rateAccept, 3);
    }

    public long dirtyFlags;

    public RateDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 4, null, VIEW_IDS));
    }

    private RateDialogBinding(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // The base gets slot 3 (rateAccept) as its first argument and slot 2 (rateCancel) as its
        // second, so firstButton is the view with id rateAccept.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]);

        this.dirtyFlags = -1L;
        this.firstButton.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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

        // Bit 1 is set only by invalidateAll, so insets go on firstButton once per full
        // invalidate.
        if ((dirtyFlags & 1L) != 0) {
            ViewUtils.applyInsets(this.firstButton, false, true);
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
            // With no variables, bit 1 is the only flag this class uses.
            dirtyFlags = 1L;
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
}
