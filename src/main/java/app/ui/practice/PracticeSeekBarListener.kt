/*
 * Passes every seek bar progress value straight to the welcome fragment's setFrequency.
 */
package app.ui.practice

import android.widget.SeekBar
import com.sellenia.edlock.component.practice.PracticeWelcomeFragment

class PracticeSeekBarListener(private val fragment: PracticeWelcomeFragment) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        // fromUser is ignored, so progress set from code also changes the frequency.
        fragment.setFrequency(progress)
    }

    override fun onStartTrackingTouch(seekbar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekbar: SeekBar) {
    }
}
