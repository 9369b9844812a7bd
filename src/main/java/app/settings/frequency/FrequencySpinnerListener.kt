/*
 * Stores the selected spinner position as the level in the fragment's frequency repository;
 * clearing the selection changes nothing.
 */
package app.settings.frequency

import android.view.View
import android.widget.AdapterView
import com.sellenia.edlock.component.settings.frequency.QuizFrequencyFragment

class FrequencySpinnerListener(val fragment: QuizFrequencyFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.screenViewModel.frequencyRepository.setLevel(position)
    }
}
