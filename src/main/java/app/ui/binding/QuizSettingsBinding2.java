/*
 * Binds the quiz settings screen. It finds the toolbar, slider, spinners and hint texts, wires the
 * save button to the settings model's refresh, and fits the save button and app bar to window
 * insets. The constructor creates one click listener and calls invalidateAll, and the first
 * executeBindings pass attaches that listener and applies the insets. setQuizSettings only swaps
 * the model and requests a pass that does no view work, because the click handler reads
 * quizSettingsModel at tap time.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.settings.frequency.FrequencyRefreshable;
import app.task.ViewUtils;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class QuizSettingsBinding2 extends QuizSettingsBindingBase implements ClickListener.ClickCallback {

	public static final SparseIntArray viewIdMap;

	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;
	public final View.OnClickListener onSaveClick;

	static {
		// Maps ids to slots 3 to 15. Slots 0 to 2 (the root, app bar and save button) are found by
		// their binding tags. Any new slot must stay below the 16 passed to mapBindings.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.toolbar, 3);
		viewIdMap.put(R.id.toolbarLogo, 4);
		viewIdMap.put(R.id.quizFrequencyHint, 5);
		viewIdMap.put(R.id.quizFrequencySlider, 6);
		viewIdMap.put(R.id.tempHardCodeSlider, 7);
		viewIdMap.put(R.id.temp1, 8);
		viewIdMap.put(R.id.temp2, 9);
		viewIdMap.put(R.id.temp3, 10);
		viewIdMap.put(R.id.quizDelayHint, 11);
		viewIdMap.put(R.id.quizDelayValue, 12);
		viewIdMap.put(R.id.quizTargetPerDayHint, 13);
		viewIdMap.put(R.id.quizTargetPerDayValue, 14);
		viewIdMap.put(R.id.guideline2, 15);
	}

	public QuizSettingsBinding2(DataBindingComponent component, View view) {
		this(
				component,
				view,
				ViewDataBinding.mapBindings(
						component,
						view,
						16,
						null,
						viewIdMap
				)
		);
	}

	private QuizSettingsBinding2(DataBindingComponent component, View view, Object[] bindings) {
		// The base class keeps six of these views as fields. The hints, guideline, temp texts,
		// hard-coded slider layout and logo are located but not exposed.
		super(
				component,
				view,
				0,
				(MaterialButton) bindings[2],
				(Guideline) bindings[15],
				(TextView) bindings[11],
				(AppCompatSpinner) bindings[12],
				(TextView) bindings[5],
				(AppCompatSeekBar) bindings[6],
				(TextView) bindings[13],
				(AppCompatSpinner) bindings[14],
				(TextView) bindings[8],
				(TextView) bindings[9],
				(TextView) bindings[10],
				(LinearLayout) bindings[7],
				(Toolbar) bindings[3],
				(AppBarLayout) bindings[1],
				(ImageView) bindings[4]
		);
		this.saveButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.appBarLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Id 1 is not checked by onClick2, which has only one action.
		this.onSaveClick = new ClickListener(this, 1);
		this.invalidateAll();
	}

	/**
	 * Any id calls refresh on the current model. With no model set, the tap does nothing.
	 */
	@Override
	public final void onClick2(int id, View view) {
		FrequencyRefreshable viewModel = this.quizSettingsModel;
		boolean viewModelNotNull = viewModel != null;
		if (viewModelNotNull) {
			viewModel.refresh();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Only invalidateAll sets bit 2, so the listener and insets are applied once per full
		// invalidation. Bit 1 from setQuizSettings skips this block.
		if ((dirtyFlags & 2L) != 0L) {
			this.saveButton.setOnClickListener(this.onSaveClick);
			ViewUtils.applyMarginInsets(
					this.saveButton,
					false,
					true
			);
			ViewUtils.applyInsets(
					this.appBarLayout,
					true,
					false
			);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public void setQuizSettings(FrequencyRefreshable viewModel) {
		this.quizSettingsModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
