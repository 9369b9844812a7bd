/*
 * Builds a quiz-frequency settings screen from values in screenViewModel.frequencyRepository. A
 * seek bar takes its range from getBestStreak and its position from getLevel. A delay list turns
 * each getHistory duration into a localized label, and a target list comes from a string-array
 * resource. The widgets' listener objects hold this fragment, which offers setTargetPerDay
 * (written through setStreak) and refresh.
 */
package com.sellenia.edlock.component.settings.frequency

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import app.base.fragment.BaseViewModelFragment
import app.main.ToolbarConfigurator
import app.navigation.command.NavCommand
import app.settings.frequency.FrequencyRefreshable
import app.settings.frequency.FrequencySeekBarListener
import app.settings.frequency.FrequencySpinnerListener
import app.settings.frequency.FrequencyUnitListener
import app.settings.frequency.FrequencyViewModel
import app.ui.binding.QuizSettingsBindingBase
import com.edplus.times.tables.R
import com.sellenia.edlock.App
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuizFrequencyFragment :
    BaseViewModelFragment<QuizSettingsBindingBase, FrequencyViewModel>(
        R.layout.fragment_quiz_frequency
    ), FrequencyRefreshable {

    override val screenViewModel by viewModel<FrequencyViewModel>()
    /**
     * Set in onAttach only when the activity implements ToolbarConfigurator; when null, the
     * toolbar is left unconfigured.
     */
    private var host: ToolbarConfigurator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onPause() {
        super.onPause()
        // Clears the binding's reference to this fragment while it is not in the foreground;
        // onResume restores it.
        binding.setQuizSettings(null)
    }

    override fun onResume() {
        super.onResume()
        binding.setQuizSettings(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        host?.configureToolbar(binding.toolbar)

        binding.frequencySlider.apply {
            max = screenViewModel.frequencyRepository.getBestStreak() - 1 // SeekBar Index starts from zero
            // Level is stored one-based, so level 1 maps to progress 0 and a level equal to
            // getBestStreak maps to the last position.
            screenViewModel.frequencyRepository.getLevel().let {
                progress = it - 1
            }
            setOnSeekBarChangeListener(FrequencySeekBarListener(this@QuizFrequencyFragment))
        }

        binding.delaySpinner.apply {
            adapter = delayAdapter
            // The stored streak is used directly as a zero-based position into the history-derived
            // labels.
            setSelection(screenViewModel.frequencyRepository.getStreak())
            onItemSelectedListener = FrequencySpinnerListener(this@QuizFrequencyFragment)
        }

        binding.targetSpinner.apply {
            adapter = targetAdapter
            setSelection(screenViewModel.frequencyRepository.getScore())
            onItemSelectedListener = FrequencyUnitListener(this@QuizFrequencyFragment)
        }

    }

    /**
     * Built on first use in onViewCreated, since requireContext needs an attached fragment; the
     * fold keeps history order, one label per entry.
     */
    private val delayAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.layout_item_frequency,
            R.id.item,
            screenViewModel.frequencyRepository.getHistory().fold(arrayOf<String>()) { array, ms ->
                val context = App.instance
                // Delays are in milliseconds; anything over a year reads as infrequently used
                val seconds = ms / 1000L
                // Each unit is a truncating division of the same total, and the largest non-zero
                // unit wins: 5,400,000 ms gives days 0, hours 1 and minutes 90, so the label is
                // the one-hour plural.
                val minutes = ms / 60000L
                val hours = ms / 3600000L
                val days = ms / 86400000L
                val msg = if (days <= 365L) {
                    when {
                        days > 0 -> {
                            // days is at most 365 here, so toInt cannot overflow.
                            context.resources.getQuantityString(R.plurals.day, days.toInt(), days)
                        }

                        hours > 0 -> {
                            context.resources.getQuantityString(R.plurals.hour, hours.toInt(), hours)
                        }

                        minutes > 0 -> {
                            context.resources.getQuantityString(
                                R.plurals.minute,
                                minutes.toInt(),
                                minutes
                            )
                        }

                        // Below one second, seconds is 0 and the else branch gives default_delay,
                        // as it does for 0 ms.
                        seconds > 0 -> {
                            context.resources.getQuantityString(
                                R.plurals.seconds,
                                seconds.toInt(),
                                seconds
                            )
                        }

                        else -> context.getString(R.string.default_delay)
                    }
                } else {
                    context.getString(R.string.infrequently_used)
                }
                array.plus(msg)
            }
        )
    }

    private val targetAdapter: ArrayAdapter<String> by lazy {
        ArrayAdapter(
            requireContext(),
            R.layout.layout_item_frequency,
            R.id.item,
            resources.getStringArray(R.array.quiz_target_per_day)
        )
    }

    /**
     * Writes through setStreak, the same value the delay spinner reads as its selected position.
     */
    private fun setTargetPerDay(targetPerDay: Int) {
        screenViewModel.frequencyRepository.setStreak(targetPerDay)
    }

    /**
     * Shows a short confirmation toast, then posts NavigateUp so the screen closes.
     */
    override fun refresh() {
        Toast.makeText(requireContext(), R.string.frequency_update, Toast.LENGTH_SHORT).show()
        screenViewModel.postEvent(NavCommand.NavigateUp)
    }

    companion object {
        @JvmStatic
        fun setTargetPerDay(fragment: QuizFrequencyFragment, targetPerDay: Int) {
            fragment.setTargetPerDay(targetPerDay)
        }
    }

    override fun onViewReady() = Unit

    override fun releaseResources() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
