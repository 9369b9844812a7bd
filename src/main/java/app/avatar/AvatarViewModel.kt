/*
 * Loads the avatars once when the view model is created and sorts them with AvatarComparator. It
 * publishes them to avatarList and keeps the loading flag raised until then.
 */
package app.avatar

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.CategorySource
import app.model.local.entity.Avatar
import kotlinx.coroutines.delay

class AvatarViewModel(private val componentRepository: CategorySource) : ErrorHandlingViewModel() {

    /**
     * This stays empty until the load in init has finished.
     */
    val avatarList = MutableLiveData<List<Avatar>>()

    init {
        launchInScope {
            setLoading(true)
            val items = componentRepository.getCategories().sortedWith(AvatarComparator())
            delay(300)
            avatarList.value = items
            setLoading(false)
        }
    }


}
