/*
 * TopicCourseViewModel variant whose credits stream is the public selectedPosition live data.
 * Values set on selectedPosition therefore reach every observer of creditsLiveData, such as the
 * credits observer in BaseTopicSelectFragment.
 */
package app.topic.select

import androidx.lifecycle.MutableLiveData
import app.data.repository.PlayerSource
import app.data.repository.SupportSource
import app.data.repository.UserApiSource
import app.network.api.cache.CacheManager
import app.topic.course.TopicCourseViewModel

class TopicSelectViewModel(
    playerRepository: PlayerSource,
    userRepository: UserApiSource,
    mainRepository: SupportSource,
    cacheManager: CacheManager
) : TopicCourseViewModel(userRepository, mainRepository, playerRepository, cacheManager) {

    val selectedPosition = MutableLiveData<Int>()

    override val creditsLiveData: MutableLiveData<Int>
        get() = selectedPosition
}
