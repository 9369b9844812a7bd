/*
 * Holds the menu screen state: the observed menu rows and the display name. Both are kept current
 * by a preferences listener and a Firebase auth listener registered at construction. Changed
 * preference keys route to email display, auth handling and player loading. The preferences
 * listener is removed in onCleared.
 */
package app.menu.ui

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.AuthSessionSource
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import app.prefs.SettingsStore
import com.google.firebase.auth.FirebaseAuth

class MenuViewModel(
    internal val prefs: SettingsStore,
    private val menuRepository: AuthSessionSource,
    private val playerRepository: PlayerSource,
    private val userRepository: UserApiSource,
) : ErrorHandlingViewModel() {
    val menuItems = menuRepository.observeProfiles()
    internal val displayName = MutableLiveData<String>()

    /**
     * Only the listed keys react; any other key is ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            "key_email" -> {
                launchInScope {
                    displayEmail()
                }
                updateAuthState()
            }
            "key_auth_state", "key_player_id" -> {
                loadPlayerData()
            }
            "key_protection_state" -> {
                // The rebuild drops the rows the account and its players give; they come back here.
                menuRepository.reset()
                updateAuthState()
                loadPlayerData()
            }
            "key_user_id" -> {
                updateAuthState()
            }
        }
    }

    init {
        prefs.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        FirebaseAuth.getInstance().addAuthStateListener {
            updateAuthState()
        }
        loadPlayerData()
        launchInScope {
            displayEmail()
        }
    }

    override fun onCleared() {
        prefs.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onCleared()
    }

    /**
     * An anonymous user leads to logout. The fallback branch clears the session and, when no email
     * is stored, shows the Firebase display name or an empty string.
     */
    private fun updateAuthState() {
        FirebaseAuth.getInstance().currentUser
            ?.takeIf {
                it.isAnonymous
            }?.let {
                menuRepository.logout()
            } ?: run {
                menuRepository.clearSession()
                if (prefs.email.isEmpty()) {
                    displayName.value = FirebaseAuth.getInstance().currentUser?.displayName ?: ""
                }
            }
    }

    /**
     * A blank token skips the player request and only refreshes the rows. Otherwise the first
     * player's name is set as the language. With two or more players, the player matching the
     * stored id overrides it and is saved via saveToken, and the final refresh is skipped. For
     * example, with players A (id 1) and B (id 2) and stored id 2, A is set and then B; with no
     * match, only A is set.
     */
    fun loadPlayerData() = launchInScope {
        val token = userRepository.getSessionToken()
        if (token.isBlank()) {
            menuRepository.refresh()
            return@launchInScope
        }
        playerRepository.refreshPlayerData(token)?.let {
            if (!it.players.isNullOrEmpty()) {
                menuRepository.setLanguage(it.players[0].player.name)
            }
            // With several players, use the one matching the stored player id
            if (!it.players.isNullOrEmpty() && it.players.size > 1) {
                it.players.find { player ->
                    player.player.id == playerRepository.getPlayerId()
                }?.player?.name?.let { nickname ->
                    menuRepository.saveToken(nickname)
                    menuRepository.setLanguage(nickname)
                }
                return@launchInScope
            }
        }
        menuRepository.refresh()
    }
}
