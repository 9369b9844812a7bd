/*
 * Loads the list shown by the topic container screen and publishes it through LiveData, together
 * with a loading flag. fetchContainerById loads a container's courses, or falls back to
 * fetchContainer when the id is -1. fetchContainer loads lessons for the selected locale's tag.
 * Both paths post the list before they set loading to false.
 */
package app.topics.container

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.locale.LocaleManager
import app.prefs.AppSettings
import app.container.ContainerData

open class TopicContainerViewModel constructor(
        val preferences: AppSettings
        , private val repository: UserApiSource
) : ErrorHandlingViewModel() {

    val containers: MutableLiveData<List<ContainerData>> by lazy {
        MutableLiveData<List<ContainerData>>()
    }

    val loading: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent<Boolean>()
    }

    /**
     * Holds the last id passed to fetchContainerById, readable by subclasses.
     */
    protected var containerId = -1

    /**
     * Loading starts true, so observers see the loading state before any fetch has run.
     */
    init {
        loading.postValue(true)
    }


    open fun fetchContainerById(containerId: Int) {
        this.containerId = containerId
        this.launchInScope {
            loading.postValue(true)
            // For -1, fetchContainer launches its own coroutine, and that coroutine posts the
            // lessons and clears loading.
            if(containerId == -1) {
                fetchContainer()
            } else {
                //load the courses of the container
                val courses = repository.getCourses(containerId)
                containers.postValue(courses)
                loading.postValue(false)
            }
        }
    }

    fun fetchContainer() {
        this.launchInScope {
            val selectedLocale = LocaleManager.getSelected()
            // The locale tag is passed to getLessons as its session id.
            val sessionId: String = selectedLocale.toTag()
            val topics = repository.getLessons(sessionId)
            containers.postValue(topics)
            loading.postValue(false)
        }
    }
}
