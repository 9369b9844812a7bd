/*
 * Wraps a TopicContainerFragment as a plain function, so it can be passed wherever a ContainerData
 * callback is expected.
 */
package app.topics.container

import com.sellenia.edlock.component.topics.container.TopicContainerFragment
import app.container.ContainerData

internal class ItemPressedFunction(private val fragment: TopicContainerFragment): (ContainerData) -> Unit {
    override fun invoke( item: ContainerData) {
        // forwards the pressed item to the fragment
        fragment.handleUiEvent(item)
    }

}
