/*
 * Binds a title layout with a rounded-background text and an icon image. The icon is the only
 * bound view, set through ViewUtils.setImageWithState with a fixed image id and the WELCOME screen
 * state. The constructor maps three slots, clears the tags on the root and icon, registers itself
 * on the root view and invalidates. Each executeBindings takes and clears the dirty bits under the
 * lock and sets the icon when bit 1 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.task.ViewUtils;
import app.ui.insets.ScreenState;

import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.view.text.RoundedBgTextView;

public class QuizTitleBinding extends AbstractRoundedTextBinding {
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;
    static  {
        VIEW_IDS = new SparseIntArray();
        // Only the title in slot 2 has an id entry; the icon in slot 1 and the root in slot 0 are
        // not looked up by id.
        VIEW_IDS.put(R.id.quizTitle, 2);
    }
    public QuizTitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }
    private QuizTitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView)bindings[1], (RoundedBgTextView)bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.iconImage.setTag(null);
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
            ViewUtils.setImageWithState(this.iconImage, 2131230903, ScreenState.WELCOME);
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
