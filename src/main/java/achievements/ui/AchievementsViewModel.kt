/*
 * Holds the LiveData that the achievements screen observes. The topics, achievements and
 * statistics fields are each filled by a separate loader class, which reads this model's two
 * repositories.
 */
package achievements.ui

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import com.sellenia.edlock.data.model.sources.network.DataItem
import com.sellenia.edlock.data.model.sources.network.achievements.AchievementsItem
import com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics

class AchievementsViewModel(
    val playerRepository: PlayerSource,
    val userRepository: UserApiSource
) : ErrorHandlingViewModel() {

    val topicsData = MutableLiveData<List<DataItem>>()

    val achievementsData = MutableLiveData<List<AchievementsItem>>()

    val statisticsData = MutableLiveData<PlayerStatistics>()

    val loadingState = MutableLiveData<Boolean>()

    /**
     * Starts in the loading state, both through the base class and through the observable flag, so
     * observers see loading before any loader writes data.
     */
    init {
        setLoading(true)
        loadingState.value = true
    }
}
