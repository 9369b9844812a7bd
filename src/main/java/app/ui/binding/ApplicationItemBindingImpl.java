/*
 * Binds an ApplicationModel to a switch row. The title shows the model's name, the switch mirrors
 * isLocked, and the subtitle says how long ago the app was last used. setViewModel stores the
 * model, sets dirty bit 1 and asks for a rebind. invalidateAll sets bit 2, so the first pass runs
 * even before any model is set. executeBindings takes and clears the bits under the lock, and when
 * either bit is set it pushes the model's values to the views.
 */
package app.ui.binding;

import android.content.Context;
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
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.model.entity.ApplicationModel;
import app.task.ViewUtils;

public class ApplicationItemBindingImpl extends SwitchSettingBaseBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true from construction until
     * the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // Views without expressions are located by id; applicationImage lands in slot 4 of the
        // bindings array, which the private constructor casts to ImageView.
        sViewsWithIds.put(R.id.applicationImage, 4);
    }

    public ApplicationItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ApplicationItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (SwitchMaterial) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Once located, the bound views have their tags cleared, and the root is tagged with this
        // binding under the dataBinding id so it can be retrieved from the view.
        this.settingLayout.setTag((Object) null);
        this.settingSwitch.setTag((Object) null);
        this.settingTitle.setTag((Object) null);
        this.settingSubtitle.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean state = false;
        String value = null;
        long lastUsed = 0;
        // Copying and clearing the flags under the lock means a setViewModel that arrives mid-pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ApplicationModel applicationModel = this.mViewModel;
        // Mask 3 covers bit 1 (model set) and bit 2 (invalidateAll). With a null model, state
        // stays false, value stays null and lastUsed stays 0, so the switch is unchecked and the
        // subtitle falls to the infrequently used text.
        if ((dirtyFlags & 3) != 0 && applicationModel != null) {
            String name = applicationModel.getName();
            boolean isLocked = applicationModel.isLocked();
            long j = applicationModel.getLastUsed();
            state = isLocked;
            value = name;
            lastUsed = j;
        }
        // setChecked is only called when the switch's current state differs from the model.
        if ((dirtyFlags & 3) != 0 && this.settingSwitch.isChecked() != state) {
            this.settingSwitch.setChecked(state);
        }
        if ((dirtyFlags & 3) != 0) {
            ViewUtils.setText(this.settingTitle, value);
            TextView textView = this.settingSubtitle;
            Context context = textView.getContext();
            // A lastUsed of zero or less means no usage was recorded; the early return skips the
            // age calculation below.
            if (lastUsed <= 0) {
                textView.setText(context.getString(R.string.infrequently_used));
                return;
            }
            long currentTime = System.currentTimeMillis();
            // Each unit is taken modulo the next larger one. For example, an age of 90,061,000 ms
            // gives 1 day, 1 hour, 1 minute and 1 second.
            long age = currentTime - lastUsed;
            long lastUsedSeconds = (age / 1000) % 60;
            long lastUsedMinutes = (age / 60000) % 60;
            long lastUsedHours = (age / 3600000) % 24;
            long lastUsedDays = age / 86400000;
            // More than 365 days shows the infrequently used text; otherwise the largest non-zero
            // unit wins, so the example above reads as one day ago. If every unit is zero, as
            // under one second or for a future lastUsed whose negative age yields no positive
            // unit, default_delay is shown. Counts are cast to int for plural selection.
            String lastUsedMessage = lastUsedDays <= 365 ? lastUsedDays > 0 ? context.getResources().getQuantityString(R.plurals.day_ago, (int) lastUsedDays, Long.valueOf(lastUsedDays)) : lastUsedHours > 0 ? context.getResources().getQuantityString(R.plurals.hour_ago, (int) lastUsedHours, Long.valueOf(lastUsedHours)) : lastUsedMinutes > 0 ? context.getResources().getQuantityString(R.plurals.minute_ago, (int) lastUsedMinutes, Long.valueOf(lastUsedMinutes)) : lastUsedSeconds > 0 ? context.getResources().getQuantityString(R.plurals.seconds_ago, (int) lastUsedSeconds, Long.valueOf(lastUsedSeconds)) : context.getString(R.string.default_delay) : context.getString(R.string.infrequently_used);
            textView.setText(lastUsedMessage);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any dirty bit is still set.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, but mask 3 in executeBindings still covers
            // both, so nothing is skipped.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override // app.ui.binding.SwitchSettingBaseBinding
    public void setViewModel(@Nullable ApplicationModel viewModel) {
        // The model is stored before the dirty bit is set, so the pass that follows reads the new
        // value. Property id 2 is announced to listeners, then requestRebind schedules
        // executeBindings.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
