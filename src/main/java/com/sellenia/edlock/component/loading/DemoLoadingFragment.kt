/*
 * Shows a loading screen that, when an accuracy navigation argument is supplied, writes it into
 * the quiz footer as a one-decimal percentage. The screen is closed by issuing a navigation Finish
 * command, after the base delay plus one extra second.
 */
package com.sellenia.edlock.component.loading

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.navigation.command.NavCommand
import app.ui.binding.QuizFooterBaseBinding
import app.ui.loading.BaseLoadingFragment
import app.ui.loading.DemoLoadingFragmentArgs
import com.edplus.times.tables.R

class DemoLoadingFragment : BaseLoadingFragment() {

    private val viewModel by navArgs<DemoLoadingFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val accuracy = viewModel.accuracy
        // -1 means no accuracy was passed in
        if (accuracy != -1.0f) {
            // The cast assumes the base class inflated a QuizFooterBaseBinding; any other binding
            // type throws ClassCastException here.
            val footer = binding as QuizFooterBaseBinding
            // For example, an accuracy of 87.26 becomes "87.3%"; the format uses the default
            // locale, so the decimal separator may be a comma.
            footer.quizAccuracy.text = getString(
                R.string.loading_title_accuracy,
                "%.1f".format(accuracy) + "%"
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun finishActivity() {
        handleCommand(NavCommand.Finish)
    }

    override fun releaseResources() {
    }

    override fun loadingDelay(): Long {
        // Adds 1000 ms, one second, to whatever delay the base class uses.
        return super.loadingDelay() + 1000
    }
}
