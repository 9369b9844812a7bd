/*
 * Stores the selected spinner position as the score in the fragment's frequency repository; an
 * empty selection is ignored.
 */
package app.settings.frequency

import android.view.View
import android.widget.AdapterView
import com.sellenia.edlock.component.settings.frequency.QuizFrequencyFragment

class FrequencyUnitListener(val fragment: QuizFrequencyFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.screenViewModel.frequencyRepository.setScore(position)
    }
}
