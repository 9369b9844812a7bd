/*
 * Binds an item layout made of a card and a question name text. It has no variables, so a binding
 * pass only clears dirtyFlags and this class sets nothing on the views.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;

public class QuestionItemBinding extends CardBindingBase {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // The text view has no binding tag and is found by id into slot 1 of two; the card in slot
        // 0 is tagged, so its tag is cleared in the constructor.
        VIEW_IDS.put(R.id.questionName, 1);
    }

    public long dirtyFlags;

    public QuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 2, null, VIEW_IDS));
    }

    private QuestionItemBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialCardView) bindings[0],
                (TextView) bindings[1]);

        this.dirtyFlags = -1L;
        this.card.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes the pending bindings.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to apply, the pass only clears the pending flag.
            this.dirtyFlags = 0L;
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
            // Bit 1 only marks the binding as pending, so hasPendingBindings reports true until
            // the next pass.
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
