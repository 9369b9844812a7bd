/*
 * Holds the gift list and the shouldRefresh flag. Creating the view model starts
 * fetchPlayerStatistics, which sets shouldRefresh from the best streak and calls loadGifts only
 * while the flag is true.
 */
package app.gift.ui

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.FilterSource
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import app.model.entity.GiftItem

class GiftViewModel(
    val giftRepository: FilterSource,
    val userRepository: UserApiSource,
    val playerRepository: PlayerSource
) : ErrorHandlingViewModel() {

    val gifts = MutableLiveData<List<GiftItem>>()

    var shouldRefresh: Boolean = false

    init {
        launchInScope {
            fetchPlayerStatistics()
        }
    }

}
