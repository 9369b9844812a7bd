/*
 * Loads, caches and updates the signed-in user's player profile through the repositories, each
 * operation in its own launchInScope coroutine. Fetched players go to both playerLiveData and the
 * player field. The update methods build a PlayerUpdate from the cached player, then call
 * fetchCurrentPlayer to refresh. Because fetchCurrentPlayer launches a new coroutine,
 * playerUpdated and avatarUpdated can fire before that refresh finishes.
 */
package app.user

import androidx.lifecycle.MutableLiveData
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import i.a.a.l.error.UserNotFoundException
import app.livedata.ProgressEvent
import app.livedata.SingleLiveEvent
import app.prefs.AppSettings
import com.sellenia.edlock.data.model.sources.PlayerUpdate
import com.sellenia.edlock.data.model.sources.network.Player
import com.sellenia.edlock.data.model.sources.network.learner.LearnerRequest

class UserViewModel(prefs: AppSettings,
                    val userRepository: UserApiSource,
                    val playerRepository: PlayerSource
) : PrefsViewModel(prefs) {

    /**
     * Last fetched player. It is null until the first fetchCurrentPlayer completes, and the update
     * methods do nothing while it is null.
     */
    var player: Player? = null

    var playerLiveData = MutableLiveData<Player>()

    val avatarUpdated = SingleLiveEvent<Void>()
    val playerUpdated = SingleLiveEvent<Void>()
    val progressEvent = ProgressEvent<Void>()

    fun fetchCurrentPlayer() {
        launchInScope {
            val token = userRepository.getSessionToken()
            val currentPlayer = playerRepository.getPlayer(token)
            playerLiveData.value = currentPlayer
            // Checked before player is assigned, so runStatisticsUpdate starts only on the first
            // fetch, in its own coroutine, with the player's level.
            if (player == null) launchInScope { runStatisticsUpdate(currentPlayer.level) }
            player = currentPlayer
        }
    }

    fun fetchCurrentPlayerDataFromNetwork () {
        launchInScope {
            val token = userRepository.getSessionToken()
            if (token.isEmpty()) {
                // Replaces the LiveData instead of clearing it, so observers of the old instance
                // keep the last value.
                playerLiveData = MutableLiveData()
                throw UserNotFoundException()
            } else {
                // A getPlayerData failure is caught here so that fetchCurrentPlayer below still
                // runs.
                try {
                    playerRepository.getPlayerData(token)
                } catch (e: Exception) {
                    e.message
                }
            }
            fetchCurrentPlayer()
        }

    }

    fun updatePlayerTopic(topicName: String) {
        // Reads the cache before launching, so the update uses the player as it was at call time.
        val player = player ?: return
        launchInScope {
            val userSessionId = userRepository.getSessionToken()
            // A null birthYear is sent as "2012", while avatar and country are copied from the
            // cached player.
            val playerUpdate = PlayerUpdate(userSessionId,
                    playerID = player.id,
                    playerName = player.name,
                    avatar = player.avatar,
                    topicName = topicName,
                    birthYear = player.birthYear?.toString() ?: "2012",
                    country = player.country)

            playerRepository.updatePlayer(playerUpdate)
            fetchCurrentPlayer()
            playerUpdated.value = null
        }
    }

    fun sendLearnerRequest(player: Player, topic: String) {
        launchInScope {
            // The session token and player id must parse as integers; otherwise toInt throws and
            // no request is sent.
            val userId = userRepository.getSessionToken().toInt()
            val playerId = player.id.toInt()
            val request = LearnerRequest(
                    player.topicID,
                    player.avatar,
                    player.birthYear,
                    player.name,
                    topic)
            playerRepository.updateLearner(userId, playerId, request)
            fetchCurrentPlayer()
        }
    }

    fun updatePlayerAvatar(avatarId: Int) {
        launchInScope {
            val player = player ?: return@launchInScope
            val userSessionId = userRepository.getSessionToken()
            // Sends the current level as topicName so that only the avatar changes.
            val playerUpdate = PlayerUpdate(userSessionId,
                    playerID = player.id,
                    playerName = player.name,
                    avatar = avatarId,
                    topicName = player.level,
                    birthYear = player.birthYear?.toString() ?: "2012",
                    country = player.country)

            playerRepository.updatePlayer(playerUpdate)
            fetchCurrentPlayer()
            avatarUpdated.value = null
        }
    }

}
