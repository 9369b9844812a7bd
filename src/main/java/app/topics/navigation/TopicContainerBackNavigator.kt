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
        while (popped) {
            // Pops every topicContainerFragment entry, inclusive, until none remain; the loop ends
            // only on a failed pop, so this returns false.
            popped = navController.popBackStack(R.id.topicContainerFragment, true)
        }
        return popped
    }

}
