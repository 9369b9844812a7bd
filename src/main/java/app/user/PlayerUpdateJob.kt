/*
 * Sends a player update with the new name and the player's other fields, then reloads the current
 * player and clears progressEvent.
 */
package app.user

import com.sellenia.edlock.data.model.sources.PlayerUpdate
import com.sellenia.edlock.data.model.sources.network.Player

internal suspend fun UserViewModel.runPlayerUpdate(player: Player, playerName: String) {
    val userId = userRepository.getSessionToken()

    // The session token fills userID, and a null birth year is sent as the string "2012".
    val entity = PlayerUpdate(
        userID = userId,
        playerID = player.id,
        playerName = playerName,
        avatar = player.avatar,
        topicName = player.level,
        birthYear = player.birthYear?.toString() ?: "2012",
        country = player.country
    )

    playerRepository.updatePlayer(entity)
    fetchCurrentPlayer()
    progressEvent.value = null
}
