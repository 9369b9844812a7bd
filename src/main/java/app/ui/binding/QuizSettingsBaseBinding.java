/*
 * Abstract view holder for a quiz settings panel with a frequency slider, two labels beside it, a
 * title and two buttons, plus a PracticeListener slot. A concrete binding maps the views, passes
 * them to the constructor and implements setPresenter. QuizSettingsBinding does this and sends
 * both button clicks to the presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sellenia.edlock.component.widget.view.text.RoundedBgTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.practice.PracticeListener;

public abstract class QuizSettingsBaseBinding extends ViewDataBinding {


    @NonNull
    public final MaterialButton primaryButton;


    @NonNull
    public final FloatingActionButton fabButton;


    @NonNull
    public final RoundedBgTextView leftSliderLabel;


    @NonNull
    public final RoundedBgTextView rightSliderLabel;


    @NonNull
    public final TextView titleText;


    @NonNull
    public final AppCompatSeekBar frequencySlider;


    /**
     * Null until setPresenter runs. QuizSettingsBinding reads it at click time and skips the call
     * when it is null.
     */
    @Nullable
    public PracticeListener presenter;

    /**
     * Arguments are matched by position. The two RoundedBgTextView arguments become
     * leftSliderLabel and rightSliderLabel in that order, so swapping them at the call site swaps
     * the labels.
     */
    public QuizSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   MaterialButton materialButton,
                                   FloatingActionButton floatingActionButton,
                                   TextView textView,
                                   Guideline guideline,
                                   RoundedBgTextView leftLabel,
                                   RoundedBgTextView rightLabel,
                                   AppCompatSeekBar frequencyBar,
                                   TextView firstLabel,
                                   TextView secondLabel,
                                   TextView thirdLabel,
                                   LinearLayout linearLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = materialButton;
        this.fabButton = floatingActionButton;
        this.titleText = textView;
        this.leftSliderLabel = leftLabel;
        this.rightSliderLabel = rightLabel;
        this.frequencySlider = frequencyBar;
    }

    /**
     * Implementations record the presenter and request a rebind.
     */
    public abstract void setPresenter(@Nullable PracticeListener practiceListener);
}
