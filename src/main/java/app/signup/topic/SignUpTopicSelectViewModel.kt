/*
 * Topic-course view model for the sign-up flow. Sorting is turned off, and the stored auth state
 * is published to selectedItem when the view model is created.
 */
package app.signup.topic

import androidx.lifecycle.MutableLiveData
import app.auth.state.AuthState
import app.data.repository.PlayerSource
import app.data.repository.SupportSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.network.api.cache.CacheManager
import app.prefs.AppSettings
import app.topic.course.TopicCourseViewModel

class SignUpTopicSelectViewModel(
    val prefs: AppSettings,
    playerRepository: PlayerSource,
    userRepository: UserApiSource,
    mainRepository: SupportSource,
    cacheManager: CacheManager

) : TopicCourseViewModel(userRepository, mainRepository, playerRepository, cacheManager) {

    private val selectedIndex = SingleLiveEvent<Int>()
    val selectedItem = SingleLiveEvent<AuthState>()

    /**
     * Reads of the parent's creditsLiveData return the private one-shot selectedIndex event
     * instead.
     */
    override val creditsLiveData: MutableLiveData<Int>
        get() = selectedIndex

    init {
        selectedItem.value = prefs.state
        sortEnabled = false
    }

}
