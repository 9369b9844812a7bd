/*
 * Loads the session's players and records the user's choice. Creation fetches a session token,
 * refreshes player data with it and publishes each entry's player; setCurrentPlayer stores the
 * chosen id before signalling currentPlayer.
 */
package app.player.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import com.sellenia.edlock.data.model.sources.network.Player

class PlayerViewModel(
    val userRepository: UserApiSource,
    val playerRepository: PlayerSource
) : ErrorHandlingViewModel() {

    val players = MutableLiveData<List<Player>>()
    val currentPlayer = SingleLiveEvent<Boolean>()

    init {
        launchInScope {
            val token = userRepository.getSessionToken()
            val playerData = playerRepository.refreshPlayerData(token)
            // Null player data or a null players list publishes null here, not an empty list.
            players.value = playerData?.players?.map { it.player }
        }
    }

    fun setCurrentPlayer(player: Player) {
        launchInScope {
            playerRepository.selectPlayer(player.id)
            // Set only after selectPlayer (which stores the chosen id) returns, so observers see the selection already stored.
            currentPlayer.value = true
        }
    }
}
