/*
 * Creates the first player during sign-up. It validates the name and posts the outcome to result.
 * In a nested coroutine it sends a PlayerRequest with the session token, nameLimit and the name,
 * then requests the player again. On a SUCCESS status the auth state becomes PLAYER_CREATED.
 * Exceptions go to handleThrowable, and loading is switched off afterwards either way.
 */
package app.signup.model

import app.auth.sign.CredentialField
import app.auth.state.AuthState
import app.task.ViewUtils
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest

fun SignUpViewModel.createPlayer(name: String) {
    launchInScope {
        setLoading(true)
        val nameResult = ViewUtils.validateName(name)
        // An invalid name stops here, after the field error has been posted to result.
        if (!postResult(nameResult, CredentialField.NAME)) {
            setLoading(false)
            return@launchInScope
        }

        pendingName = name
        val sessionToken = accountService.getSessionToken()
        setLoading(true)
        pendingName?.let { playerName ->
            launchInScope {
                try {
                    val playerRequest = PlayerRequest(sessionToken, nameLimit, playerName)
                    val newPlayer = playerRepository.createPlayer(playerRequest)
                    prefs.playerId = "1"
                    playerRepository.getPlayer(sessionToken)
                    if (newPlayer.status == Status.ResponseStatus.SUCCESS) {
                        prefs.state = AuthState.PLAYER_CREATED
                        events.value = null
                    }
                } catch (e: Exception) {
                    handleThrowable(e)
                }
                setLoading(false)
            }
        }
    }
}
