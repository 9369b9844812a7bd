/*
 * Exposes the current player and a list of study messages. The messages are loaded at creation and
 * reloaded whenever the key_count preference changes; other keys are ignored. The preference
 * listener is registered in init and removed in onCleared.
 */
package app.study.viewmodel

import android.content.SharedPreferences
import app.base.model.ErrorHandlingViewModel
import app.data.repository.BadgeSource
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import app.model.entity.StudyMessage
import app.prefs.SettingsStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

class StudyViewModel(userRepository: UserApiSource,
                     playerRepository: PlayerSource,
                     private val prefs: SettingsStore,
                     private val studyMessageRepository: BadgeSource) : ErrorHandlingViewModel() {

    /**
     * The repository's player stream is turned into LiveData, so active observers receive each new
     * player.
     */
    val player = playerRepository.observePlayer().asLiveData()

    /**
     * This stays empty until the first load in init completes.
     */
    val messages: MutableLiveData<List<StudyMessage>> = MutableLiveData()

    // Reloads the study messages whenever the stored count changes
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when(key){
            "key_count" -> launchInScope { messages.value = studyMessageRepository.getBadges() }
        }
    }

    init {
        // SharedPreferences holds its listeners only weakly, so this listener is kept in a field
        // to stay registered.
        prefs.preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        launchInScope { messages.value = studyMessageRepository.getBadges() }
    }

    override fun onCleared() {
        // Unregistering here stops later preference changes from reaching this view model once it
        // is cleared.
        prefs.preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onCleared()
    }

}
