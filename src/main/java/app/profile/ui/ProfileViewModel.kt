package app.profile.ui

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.PlayerStateSource
import app.livedata.SingleLiveEvent
import app.locale.LanguageChangeListener
import app.locale.LocaleManager
import app.prefs.settings.SettingsSource
import app.ui.profile.ApplicationLanguage
import app.ui.profile.ProfileSettings

/** Holds the player profile state for the profile screen. */
class ProfileViewModel(
    val profileRepository: PlayerStateSource,
    private val preferences: SettingsSource
) : ErrorHandlingViewModel(), LanguageChangeListener {

  val loading = SingleLiveEvent<Boolean>()

  /** The player settings items to be displayed in the screen's list. */
  val settingsItems = MutableLiveData<List<ProfileSettings>>()

  val createAccountVisible = MutableLiveData<Boolean>()

  /** Indicates that an event has occurred that requires the profile UI to be refreshed. */
  val refreshSignal = profileRepository.observeSyncing()

  /**
   * Held in a field because SharedPreferences keeps listeners weakly. An inline lambda could be
   * collected and stop firing.
   */
  private val themeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
    if (key == "key_color_theme") {
      // A color theme change drops the cached player state.
      profileRepository.clearCache()
    }
  }

  init {
    preferences.preferences.registerOnSharedPreferenceChangeListener(themeListener)
    // Registered in a global list and removed in onCleared, so the list stops holding this model
    // once it is cleared.
    LocaleManager.listeners += this
  }

  override fun onLanguageChanged(language: ApplicationLanguage) {
    profileRepository.sync()
  }

  override fun onCleared() {
    preferences.preferences.unregisterOnSharedPreferenceChangeListener(themeListener)
    LocaleManager.listeners -= this
  }
}
