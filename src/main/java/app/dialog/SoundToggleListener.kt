/*
 * Flips the quiz dialog's sound switch on each click and reports the new state; for example, going
 * from on to off passes false.
 */
package app.dialog

import android.view.View

internal class SoundToggleListener(private val quizDialog: QuizDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        val binding = quizDialog.binding
        binding.toggle.isChecked = !binding.toggle.isChecked
        quizDialog.listener.onSoundToggled(binding.toggle.isChecked)
    }
}
