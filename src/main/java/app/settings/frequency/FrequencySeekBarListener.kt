/*
 * Forwards every seek bar change, from the user or from code, to the fragment's daily target.
 */
package app.settings.frequency

import android.widget.SeekBar
import com.sellenia.edlock.component.settings.frequency.QuizFrequencyFragment

class FrequencySeekBarListener(val fragment: QuizFrequencyFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress is zero-based, so one is added: progress 0 sets a target of 1.
        QuizFrequencyFragment.setTargetPerDay(fragment, progress + 1)
    }
}
