/*
 * Navigation targets that the welcome screen can request.
 */
package presentation.ui.auth.welcome

interface WelcomeNavigator {

  fun navigateToLanguage()

  fun navigateToSignIn()

  fun navigateToTopics()
}
