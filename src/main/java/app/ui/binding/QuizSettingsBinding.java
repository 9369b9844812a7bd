/*
 * Connects the quiz settings panel's two buttons to a PracticeListener. The fab and the primary
 * button each get a ClickListener with its own source id. onClick2 uses that id to call
 * onPracticeFinished or onPracticeStarted on the current presenter. The first executeBindings,
 * driven by bit 2 from invalidateAll, attaches those listeners and sets the root visibility and
 * the right label's enabled state. setPresenter only adds bit 1, because clicks read the field
 * directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.view.text.RoundedBgTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.listener.ClickListener;
import app.ui.practice.PracticeListener;
import app.task.ViewUtils;

public class QuizSettingsBinding extends QuizSettingsBaseBinding implements ClickListener.ClickCallback {

    /**
     * Slots 4 to 11 come from view ids. Slots 0 to 3 are the root, the fab, the right slider label
     * and the primary button, read by position.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener resetClickListener;

    public long dirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.frequencyTopic, 4);
        SPARSE_VIEW_IDS.put(R.id.quizFrequencySlider, 5);
        SPARSE_VIEW_IDS.put(R.id.tempHardCodeSlider, 6);
        SPARSE_VIEW_IDS.put(R.id.temp1, 7);
        SPARSE_VIEW_IDS.put(R.id.temp2, 8);
        SPARSE_VIEW_IDS.put(R.id.temp3, 9);
        SPARSE_VIEW_IDS.put(R.id.quizDelayHint, 10);
        SPARSE_VIEW_IDS.put(R.id.guideline2, 11);
    }

    public QuizSettingsBinding(@NonNull DataBindingComponent databindingComponent, @NonNull View root) {
        // 12 entries, covering slots 0 to 11.
        this(databindingComponent, root,
                ViewDataBinding.mapBindings(databindingComponent, root, 12, null, SPARSE_VIEW_IDS));
    }

    // Views are mapped once and picked by their binding index.
    private QuizSettingsBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // Slot 10 is passed as the left label and slot 2 as the right label. Slot 10 is also the
        // slot registered for the quizDelayHint id above.
        super(databindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (FloatingActionButton) bindings[1],
                (TextView) bindings[4],
                (Guideline) bindings[11],
                (RoundedBgTextView) bindings[10],
                (RoundedBgTextView) bindings[2],
                (AppCompatSeekBar) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (LinearLayout) bindings[6]);
        this.primaryButton.setTag(null);
        this.fabButton.setTag(null);
        // rootLayout comes from slot 0 here, since the base class has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightSliderLabel.setTag(null);
        // Registers this binding on the root view so it can be found from the view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids must stay in step with the branches of onClick2.
        confirmClickListener = new ClickListener(this, 2);
        resetClickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    // Source id 1 is the fab, 2 the primary button.
    @Override
    public final void onClick2(int sourceId, View view) {
        PracticeListener practiceListener;
        boolean hasListener = false;
        if (sourceId == 1) {
            practiceListener = presenter;
            if (practiceListener != null) {
                hasListener = true;
            }
            if (hasListener) {
                practiceListener.onPracticeFinished();
            }
        } else if (sourceId == 2) {
            practiceListener = presenter;
            if (practiceListener != null) {
                hasListener = true;
            }
            if (hasListener) {
                practiceListener.onPracticeStarted();
            }
        }
    }


    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only when bit 2 is set. Example: right after construction flags is 2, so both
        // listeners are attached and both ViewUtils calls run. A later setPresenter leaves flags
        // at 1, and this block is skipped.
        if ((flags & 2) != 0) {
            this.primaryButton.setOnClickListener(confirmClickListener);
            this.fabButton.setOnClickListener(resetClickListener);
            ViewUtils.setVisible(this.rootLayout, true, true);
            ViewUtils.setEnabled(this.rightSliderLabel, true, false);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 2, so the next executeBindings reattaches the listeners
        // and reapplies visibility and the enabled state.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setPresenter(@Nullable PracticeListener practiceListener) {
        this.presenter = practiceListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
