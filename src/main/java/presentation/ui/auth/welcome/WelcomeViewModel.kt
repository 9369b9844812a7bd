/*
 * Welcome screen view model. It picks a background at random and exposes it, along with the
 * constructor flag, as LiveData. Each navigation method posts a directions object; the sign-in
 * path stores isTerms false and the topics path stores it true. The topics path also reports a
 * GetStartedEvent tagged with the chosen background.
 */
package presentation.ui.auth.welcome

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import com.edplus.times.tables.R
import app.analytics.events.onboarding.GetStartedEvent
import app.base.model.ErrorHandlingViewModel
import app.prefs.SettingsStore
import app.settings.model.callback.ConfigListener
import app.theme.ThemeType
import kotlin.random.Random

class WelcomeViewModel(
  private val analytics: ConfigListener,
  private val preferences: SettingsStore,
  private val initialFlag: Boolean,
) : ErrorHandlingViewModel(), WelcomeNavigator {
  
  var selectedBackground = ThemeType.WALLPAPER
  
  val backgroundState by lazy {
    MutableLiveData<ThemeType>()
  }
  
  val initialFlagState by lazy {
    MutableLiveData<Boolean>()
  }
  
  init {
    launchInScope {
      // nextDouble returns a value in [0, 1), so anything up to 0.99 picks WALLPAPER. For example,
      // 0.5 gives WALLPAPER and 0.995 gives THEME.
      val randomBackground = (Random.nextDouble())
      if (randomBackground <= 0.99) {
        backgroundState.value = ThemeType.WALLPAPER
        selectedBackground = ThemeType.WALLPAPER
      } else {
        backgroundState.value = ThemeType.THEME
        selectedBackground = ThemeType.THEME
      }
    }
    
    // Set synchronously in init, while the background is set inside the launched coroutine.
    initialFlagState.value = initialFlag
  }
  
  override fun navigateToLanguage() {
    postDirection(ActionOnlyNavDirections(R.id.action_welcome_to_language))
  }
  
  override fun navigateToSignIn() {
    preferences.isTerms = false
    postDirection(ActionOnlyNavDirections(R.id.action_welcomeFragment_to_signInFragment))
  }
  
  override fun navigateToTopics() {
    preferences.isTerms = true
    
    // The analytics identifier is "boy" for the WALLPAPER background and "none" for any other.
    val identifier = when {
      selectedBackground == ThemeType.WALLPAPER -> "boy"
      
      else -> "none"
    }
    analytics.onDataChanged(GetStartedEvent(identifier))
    postDirection(WelcomeDirections.actionWelcomeFragmentToSignUpTopicsFragment())
  }
}
