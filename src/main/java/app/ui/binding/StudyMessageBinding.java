/*
 * Binds a screen with a list, a save button and an included topic card, whose inner binding is
 * held as listItem. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each
 * also act on listItem, so the included layout is invalidated, rebound, polled and given the same
 * lifecycle owner as its parent. On a full rebind, the save button gets its click listener and an
 * inset margin through ViewUtils.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.task.ViewUtils;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;

public class StudyMessageBinding extends AbstractListBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    public final View.OnClickListener mCallback;
    static  {
        INCLUDES = new IncludedLayouts(4);
        // The include inside root slot 0 fills slot 2 with the inner binding for layout_topic
        // instead of a plain view.
        INCLUDES.setIncludes(0, new String[] {"layout_topic"}, new int[] {2}, new int[] {R.layout.layout_topic});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.studyMessage, 3);
    }
    public StudyMessageBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }
    private StudyMessageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (RecyclerView)bindings[3], (MaterialButton)bindings[1], (ConstraintLayout)bindings[0], (CardBinding)bindings[2]);
        this.saveButton.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onClick2(int sourceId, View view) {
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 marks a full rebind. Bit 1, which records a change in the included binding, is not
        // tested here; the included layout updates through its own executePendingBindings below.
        boolean rebindAll = (4L & flags) != 0L;
        if (rebindAll) {
            this.saveButton.setOnClickListener(this.mCallback);
            ViewUtils.applyInsetMargin(this.saveButton, false, true);
        }
        // Runs whether or not this binding had dirty bits, so work pending in the included layout
        // is flushed on every parent pass.
        this.listItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            if (pending) {
                return true;
            }
        }
        // The binding also counts as pending while the included binding has work, so the parent is
        // not seen as settled until both are.
        if (!this.listItem.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.listItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                return false;
            case 0:
                CardBinding cardBinding = (CardBinding)object;
                // Only field id 0 from the included binding (local id 0) sets bit 1 and reports a
                // change. Other field ids and other local ids return false.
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
        this.listItem.setLifecycleOwner(lifecycleOwner);
    }
}
