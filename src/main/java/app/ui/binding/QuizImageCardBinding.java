/*
 * Binds a card layout that holds a card, an image view and two guidelines, with no bound
 * expressions. Construction maps five slots, clears the card layout tag, registers the binding on
 * the view and calls invalidateAll, so the runtime schedules one rebind. executeBindings only
 * resets the dirty flags. From then on, hasPendingBindings reports false until invalidateAll runs
 * again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;

public class QuizImageCardBinding extends AbstractCardBinding {
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    static  {
        // Slots 1 to 4 are found by view id. Slot 0, the layout root, has no entry here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.quizImageView, 1);
        VIEW_IDS.put(R.id.quizImageQuestion, 2);
        VIEW_IDS.put(R.id.guideline3, 3);
        VIEW_IDS.put(R.id.guideline4, 4);
    }
    public QuizImageCardBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }
    private QuizImageCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The guidelines from slots 3 and 4 go first, then the layout from slot 0, the image from
        // slot 2 and the card from slot 1, matching the superclass parameter order.
        super(dataBindingComponent, view, 0, (Guideline)bindings[3], (Guideline)bindings[4], (ConstraintLayout)bindings[0], (ImageView)bindings[2], (MaterialCardView)bindings[1]);
        this.cardLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout; only the dirty flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
