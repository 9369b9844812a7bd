/*
 * Extends the topic container ViewModel, seeds initialFlag from showAll and remembers which
 * container was last fetched. That remembered id lets fetchParent look up the container's course
 * level, or publish null while no container has been fetched.
 */
package app.course

import androidx.lifecycle.MutableLiveData
import app.container.ContainerData
import app.data.repository.UserApiSource
import app.prefs.AppSettings
import app.topics.container.TopicContainerViewModel

class HomeTopicViewModel(
    prefs: AppSettings,
    private val repository2: UserApiSource,
    private val showAll: Boolean
) : TopicContainerViewModel(prefs, repository2) {

    val parentLiveData by lazy { MutableLiveData<ContainerData?>() }
    val initialFlag by lazy { MutableLiveData<Boolean>() }
    var topicId = -1

    init {
        initialFlag.value = showAll
    }

    override fun fetchContainerById(id: Int) {
        // Records the id before delegating, so a later fetchParent looks up this same container.
        containerId = id
        super.fetchContainerById(id)
    }

    fun fetchParent() {
        launchInScope {
            // -1 is the "no container" value and yields null without any repository call.
            if (containerId == -1) parentLiveData.value = null
            else parentLiveData.value = repository2.getCourseLevel(containerId)
        }
    }
}
