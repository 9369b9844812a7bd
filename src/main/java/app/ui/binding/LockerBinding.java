/*
 * Binds a lock screen layout that includes a number pad layout. The constructor maps the views and
 * creates three click listeners with ids 1 to 3. invalidateAll sets bit 4, so the first
 * executeBindings wires those listeners and applies fixed ViewUtils visibility calls. Clicks go
 * through onClick2, which reads the presenter at click time, so setPresenter only sets bit 2 and
 * needs no rewiring. The included number pad binding follows this binding for pending work,
 * invalidation and lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.task.ViewUtils;
import app.ui.listener.ClickListener;
import i.a.a.b.touch.TouchCallbacks;
import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.LockPatternView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class LockerBinding extends LockPatternBinding implements ClickListener.ClickCallback

{

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener tertiaryClickListener;
    public long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts includes;
        includes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includes;
        // Puts the layout_num include in binding slot 5, which the constructor casts to
        // NumberPadBaseBinding.
        includes.setIncludes(0, new String[]{"layout_num"}, new int[]{5}, new int[]{R.layout.layout_num});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lockerPattern, 6);
        sViewsWithIds.put(R.id.lockerInfo, 7);
    }

    public LockerBinding(DataBindingComponent bindingComponent,
                         View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private LockerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 1 so that local field 0 is available for observing the included number pad
        // binding, as handled in onFieldChange.
        super(bindingComponent,
                view, 1, (LockPatternView) bindings[3], (NumberPadBaseBinding) bindings[5], (TextView) bindings[7], (MaterialCardView) bindings[6], (MaterialButton) bindings[1], (MaterialButton) bindings[2], (TextView) bindings[4]);
        this.patternView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.messageText.setTag(null);
        ConstraintLayout coordinatorLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener forwards to onClick2 with its fixed id; the id, not the field name,
        // decides which presenter event fires.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.tertiaryClickListener = new ClickListener(this, 3);
        this.primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    // Dispatches clicks by the id given to each ClickListener.
    @Override
    public final void onClick2(int sourceId, View view) {
        // Ids map as follows: 1, set on positiveButton, fires onSecondEvent; 2, on negativeButton,
        // fires onThirdEvent; 3, on messageText, fires onFirstEvent. With no presenter set, a
        // click does nothing.
        TouchCallbacks callbacks = this.mPresenter;
        if (sourceId == 1) {
            boolean hasCallbacks = callbacks != null;
            if (hasCallbacks) {
                callbacks.onSecondEvent();
            }
        } else if (sourceId == 2) {
            boolean hasCallbacks = callbacks != null;
            if (hasCallbacks) {
                callbacks.onThirdEvent();
            }
        } else if (sourceId == 3) {
            boolean hasCallbacks = callbacks != null;
            if (hasCallbacks) {
                callbacks.onFirstEvent();
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 4, so listeners and visibility are applied on the first bind
        // and after each full invalidation, not on presenter changes.
        if ((flags & 4L) != 0) {
            ViewUtils.toggleViewVisibility(this.patternView, false, true);
            this.positiveButton.setOnClickListener(this.primaryClickListener);
            this.negativeButton.setOnClickListener(this.secondaryClickListener);
            this.messageText.setOnClickListener(this.tertiaryClickListener);
            ViewUtils.toggleViewVisibility(this.messageText, false, true);
        }
        // Runs the included binding's pending work on every pass, even when this binding had no
        // dirty bits, so the number pad stays in step with its parent.
        this.toolbarBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidates the included binding as well, so a full refresh reaches the number pad
        // views.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbarBinding((NumberPadBaseBinding) object, fieldId);
    }

    /**
     * Bit 1 is not tested in executeBindings. Setting it and returning true still schedules a
     * rebind, and that rebind runs the included binding's pending work.
     */
    private boolean onChangeToolbarBinding(NumberPadBaseBinding layoutNumBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so LiveData used by the included layout is observed with the same
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(TouchCallbacks callbacks) {
        // Stored before the rebind request; onClick2 reads this field on each click.
        this.mPresenter = callbacks;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
