/*
 * Adapts a topic container fragment into a (ContainerData) -> Unit callback, passing each pressed
 * container on to handleNavigationEvent.
 */
package app.course

import app.container.ContainerData
import com.sellenia.edlock.component.home.HomeTopicContainerFragment

internal class OnItemPressedReference(private val fragment: HomeTopicContainerFragment) : (ContainerData) -> Unit {
    override fun invoke(container: ContainerData) {
        fragment.handleNavigationEvent(container)
    }
}
