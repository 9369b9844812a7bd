/*
 * Binds an unlock screen with a toolbar, a back button, a pattern view, a hint text and an
 * included number pad, whose inner binding numPadBinding is invalidated, rebound, polled and given
 * the lifecycle owner together with this one. On a full rebind, the back button gets the listener
 * with source id 1 and the hint text gets id 2. onClick2 maps id 1 to patternState.onPageClosed
 * and id 2 to viewModel.onRetry, reading both fields when the click runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.task.ViewUtils;
import app.ui.callback2.PageClosedListener;
import app.ui.callback2.RetryListener;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.LockPatternView;
import com.google.android.material.appbar.AppBarLayout;

public class UnlockActivityBinding extends AbstractLockPatternBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    static  {
        INCLUDES = new IncludedLayouts(12);
        // The include inside the content layout in slot 3 fills slot 5 with the number pad
        // binding.
        INCLUDES.setIncludes(3, new String[] {"layout_num"}, new int[] {5}, new int[] {R.layout.layout_num});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.toolbarLogo, 7);
        VIEW_IDS.put(R.id.unlockTitle, 8);
        VIEW_IDS.put(R.id.unlockInfo, 9);
        VIEW_IDS.put(R.id.unlockGesturePattern, 10);
        VIEW_IDS.put(R.id.unlockQuizTip, 11);
    }
    public UnlockActivityBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, INCLUDES, VIEW_IDS));
    }
    private UnlockActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only slots 6 to 11 are found by view id. Slots 1 to 4 and the root in slot 0 have no id
        // entry, and slot 5 comes from the include.
        super(dataBindingComponent, view, 1, (Toolbar)bindings[6], (ImageButton)bindings[2], (AppBarLayout)bindings[1], (ImageView)bindings[7], (LockPatternView)bindings[10], (NumberPadBaseBinding)bindings[5], (TextView)bindings[9], (ConstraintLayout)bindings[3], (TextView)bindings[11], (TextView)bindings[4], (ImageView)bindings[8]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.backButton.setTag(null);
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setLockViewModel(RetryListener retryListener) {
        this.viewModel = retryListener;
        synchronized (this) {
            // Bit 2 records the model change. executeBindings tests only bit 16, and onClick2
            // reads viewModel directly, so the new model applies from the next click.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        boolean retryFallback = false;
        boolean closeFallback = false;
        // Any id other than 1 or 2 does nothing. For example, pressing the back button, which
        // holds id 1 after a full rebind, calls onPageClosed only if patternState is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RetryListener retryListener = this.viewModel;
                boolean hasRetryListener = retryListener != null ? true : retryFallback;
                if (hasRetryListener) {
                    retryListener.onRetry();
                }
            }
        } else {
            PageClosedListener pageClosedListener = this.patternState;
            boolean hasCloseListener = pageClosedListener != null ? true : closeFallback;
            if (hasCloseListener) {
                pageClosedListener.onPageClosed();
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
        // Bit 16 is set only by invalidateAll, so the listeners and inset handling are applied per
        // full rebind: inset padding on the app bar and an inset margin on the hint text.
        if ((flags & 16L) != 0L) {
            this.backButton.setOnClickListener(this.mCallback1);
            ViewUtils.applyInsetPadding(this.appBar, true, false);
            this.hintText.setOnClickListener(this.mCallback2);
            ViewUtils.applyInsetMargin(this.hintText, false, true);
        }
        // Called on every pass, not only after a full rebind, so pending number pad changes are
        // flushed together with the parent.
        this.numPadBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            if (pending) {
                return true;
            }
        }
        if (!this.numPadBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces the other bits, which executeBindings does not test. The
            // number pad is invalidated as well, so both rebind together.
            this.dirtyFlags = 16L;
        }
        this.numPadBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                return false;
            case 0:
                NumberPadBaseBinding numberPadBaseBinding = (NumberPadBaseBinding)object;
                // A change of field 0 on the number pad (local id 0) sets bit 1 and reports true.
                // Any other local or field id returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    changed = true;
                }
                return changed;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.numPadBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPatternState(PageClosedListener pageClosedListener) {
        this.patternState = pageClosedListener;
        synchronized (this) {
            // Bit 8 marks the pattern state change. Property observers are told about property 3
            // before a rebind is requested.
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
