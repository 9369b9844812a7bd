/*
 * Binds a quiz footer with an accuracy text, a skip button and an image. Its only bound behaviour
 * is setting the image through ViewUtils.setImageWithState with a fixed image id and the LOADER
 * screen state. Construction maps four slots, clears the root and image tags, registers the
 * binding on the root view and calls invalidateAll. executeBindings later swaps the dirty bits for
 * zero under the lock and applies the image when bit 1 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.task.ViewUtils;
import app.ui.insets.ScreenState;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;

public class QuizAccuracyBinding extends QuizFooterBaseBinding {
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;
    static  {
        VIEW_IDS = new SparseIntArray();
        // Only the text (slot 2) and the button (slot 3) are found by id. Slot 1, the image, and
        // slot 0, the root, have no entry here.
        VIEW_IDS.put(R.id.quizAccuracy, 2);
        VIEW_IDS.put(R.id.skipButton, 3);
    }
    public QuizAccuracyBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }
    private QuizAccuracyBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView)bindings[2], (ImageView)bindings[1], (MaterialButton)bindings[3]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.quizImage.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            ViewUtils.setImageWithState(this.quizImage, 2131230903, ScreenState.LOADER);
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
            // Assigns 1 rather than ORing it in, since bit 1 is the only flag executeBindings
            // tests.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
