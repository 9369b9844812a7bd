/*
 * Base binding for the quiz settings layout. It keeps the save button, the delay and target
 * spinners, the frequency slider, the toolbar and the app bar as final fields, and holds a
 * FrequencyRefreshable model. A subclass implements setQuizSettings to replace the model and reads
 * it when the save button is tapped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.settings.frequency.FrequencyRefreshable;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class QuizSettingsBindingBase extends ViewDataBinding {

	public final MaterialButton saveButton;
	public final AppCompatSpinner delaySpinner;
	public final AppCompatSeekBar frequencySlider;
	public final AppCompatSpinner targetSpinner;
	public final Toolbar toolbar;
	public final AppBarLayout appBarLayout;

	/**
	 * QuizSettingsBinding2 reads this when the save button is tapped. While it is null, taps do
	 * nothing.
	 */
	public FrequencyRefreshable quizSettingsModel;

	public QuizSettingsBindingBase(Object bindingComponent, View view, int localFieldCount, MaterialButton saveButton,
	                                  Guideline guideline2, TextView quizDelayHint,
	                                  AppCompatSpinner delaySpinner, TextView quizFrequencyHint,
	                                  AppCompatSeekBar frequencySlider, TextView quizTargetPerDayHint,
	                                  AppCompatSpinner targetSpinner, TextView temp1,
	                                  TextView temp2, TextView temp3,
	                                  LinearLayout tempHardCodeSlider, Toolbar toolbar,
	                                  AppBarLayout appBar, ImageView toolbarLogo) {
		// Of the fifteen views passed in, only six are stored below. The rest are accepted only so
		// that one constructor matches the whole layout.
		super(bindingComponent, view, localFieldCount);

		this.saveButton = saveButton;
		this.delaySpinner = delaySpinner;
		this.frequencySlider = frequencySlider;
		this.targetSpinner = targetSpinner;
		this.toolbar = toolbar;
		this.appBarLayout = appBar;
	}

	public abstract void setQuizSettings(FrequencyRefreshable viewModel);

}
