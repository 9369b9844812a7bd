package app.topics.navigation

import androidx.navigation.NavController
import app.navigation.NavControllerNavigator
import com.edplus.times.tables.R

/**
 * Topic Container Back Navigator provide custom behavior for back navigation for topic flow
 *
 */
class TopicContainerBackNavigator(val navController: NavController) : NavControllerNavigator(navController) {
    override fun popBackStack(): Boolean {
        var popped = true
        var poppedAny = false
        while (popped) {
            // Pops every topicContainerFragment entry, inclusive, until none remain; returns
            // whether at least one entry was popped.
            popped = navController.popBackStack(R.id.topicContainerFragment, true)
            poppedAny = poppedAny || popped
        }
        return poppedAny
    }

}
