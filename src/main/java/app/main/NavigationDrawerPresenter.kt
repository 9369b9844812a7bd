/*
 * Turns drawer menu choices into navigation. Each handler closes the drawer, and its work runs 350
 * ms later on a Handler, either through the inherited NavControllerNavigator or as an outside
 * action. Most choices go through navigateWithDelay. It records the chosen MenuType in
 * selectedItem and skips the post when that item is already selected. A destination listener set
 * up at construction resets selectedItem to MAIN when a home fragment is shown. Rating, text
 * sharing and openHome bypass this guard and post on every call.
 */
package app.main

import android.app.Activity
import android.os.Handler
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import app.databinding.ErrorState
import app.navigation.NavControllerNavigator
import app.navigation.command.NavigationCommand
import app.ui.menu.MenuType
import app.utils.CustomTabsLauncher
import com.edplus.times.tables.R
import com.sellenia.edlock.component.web.Type
import app.task.ViewUtils
import androidx.core.app.ShareCompat

class NavigationDrawerPresenter(
    navController: NavController,
    private val activity: Activity,
    private val drawerLayout: DrawerLayout?
) : NavControllerNavigator(navController), DrawerMenuListener {

  /**
   * Built with the looper of the constructing thread, and every delayed action in this class is
   * posted here with a 350 ms delay.
   */
  private val handler: Handler = Handler()
  /**
   * Holds the last chosen item and is the value navigateWithDelay compares against. It starts as
   * MAIN, so openMain posts nothing until another item has been chosen.
   */
  private var selectedItem: MenuType = MenuType.MAIN

  init {

    // Only the two home destinations change selectedItem, and any other destination keeps it.
    // Example: choose ACHIEVEMENTS, then press back to homeCourseFragment. selectedItem returns to
    // MAIN, so choosing ACHIEVEMENTS again navigates instead of being dropped.
    navController.addOnDestinationChangedListener { _, destination, _ ->
      selectedItem = when (destination.id) {
        R.id.homeCourseFragment,
        R.id.homeTopicContainerFragment -> {
          MenuType.MAIN
        }
        else -> {
          selectedItem
        }
      }
    }
  }

  override fun openFeedback() {
    navigateWithDelay({
      navigate(NavigationCommand.Direction(ErrorState.Feedback(null, null)))
    }, MenuType.FEEDBACK)
    drawerLayout?.closeDrawers()
  }

  override fun openHome() {
    drawerLayout?.closeDrawers()
    // Not guarded by selectedItem, so it runs on every call. It calls popBackStackTo for
    // homeCourseFragment, then opens homeTopicContainerFragment. Arriving there sets selectedItem
    // to MAIN through the listener.
    handler.postDelayed(
        RunnableAction {
          popBackStackTo(R.id.homeCourseFragment, false)
          navigate(NavigationCommand.ResId(R.id.homeTopicContainerFragment))
        }, 350L
    )
  }

  override fun openChangePlayer() {
    drawerLayout?.closeDrawers()
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_menu_playerListFragment)
          )
      )
    }, MenuType.CHANGE_PLAYER)
  }

  override fun rateApp() {
    drawerLayout?.closeDrawers()
    // Posted without the guard, so each call schedules another opening of the rating page for this
    // app's package.
    handler.postDelayed(
        RunnableAction {
          val packageName = activity.packageName
          ViewUtils.openRatingPage(activity, packageName)
        }, 350L
    )
  }

  /**
   * Only records LOGOUT and closes the drawer, and no navigation is posted.
   */
  override fun logout() {
    selectedItem = MenuType.LOGOUT
    drawerLayout?.closeDrawers()
  }

  override fun openThirdPartyApps() {
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_menu_thirdPartyAppFragment)
          )
      )
    }, MenuType.THIRD_PARTY_APPS)
    drawerLayout?.closeDrawers()
  }

  override fun share() {
    navigateWithDelay({
      navigate(NavigationCommand.Direction(ErrorState.share()))
    }, MenuType.SHARE)
    drawerLayout?.closeDrawers()
  }

  override fun openPromoCode() {
    drawerLayout?.closeDrawers()
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_menu_promoCodeFragment)
          )
      )
    }, MenuType.PROMO_CODE)
  }

  override fun navigateHome() {
    // The lambda given to openUrl posts navigation to the in-app PRIVACY web screen through
    // navigateWithDelay, so it is dropped if PRIVACY is already selected. openTerms and
    // openCredits follow the same shape.
    CustomTabsLauncher.openUrl(
        activity,
        "https://company.example/privacy"
    ) {
      navigateWithDelay({
        navigate(NavigationCommand.Direction(ErrorState.web(Type.PRIVACY, null)))
      }, MenuType.PRIVACY)
    }
    drawerLayout?.closeDrawers()
  }

  override fun openMain() {
    navigateWithDelay({
      popBackStack()
    }, MenuType.MAIN)
    drawerLayout?.closeDrawers()
  }

  override fun openQuizSettings() {
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_global_quizFrequencyFragment)
          )
      )
    }, MenuType.QUIZ_SETTINGS)
    drawerLayout?.closeDrawers()
  }

  override fun openLink() {
    navigateWithDelay({
      navigate(NavigationCommand.Direction(ErrorState.Link(false)))
    }, MenuType.LINK)
    drawerLayout?.closeDrawers()
  }

  override fun openConnect() {
    navigateWithDelay({
      navigate(NavigationCommand.Direction(ErrorState.connect()))
    }, MenuType.CONNECT)
    drawerLayout?.closeDrawers()
  }

  override fun shareText(url: String) {
    // Builds a plain-text share chooser for the given string. Like rateApp, it skips the guard.
    handler.postDelayed(
        RunnableAction {
          val builder = ShareCompat.IntentBuilder.from(activity)
          builder.setType("text/plain")
          builder.setText(url)
          builder.startChooser()
        }, 350L
    )
    drawerLayout?.closeDrawers()
  }

  override fun openTerms() {
    CustomTabsLauncher.openUrl(
        activity,
        "https://company.example/terms"
    ) {
      navigateWithDelay({
        navigate(NavigationCommand.Direction(ErrorState.web(Type.TERMS, null)))
      }, MenuType.TERMS)
    }
    drawerLayout?.closeDrawers()
  }

  override fun openForgotPassword() {
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_menu_forgetFragment)
          )
      )
    }, MenuType.FORGET)
    selectedItem = MenuType.FORGET
    drawerLayout?.closeDrawers()
  }

  override fun openCredits() {
    CustomTabsLauncher.openUrl(
        activity,
        "https://company.example/credits"
    ) {
      navigateWithDelay({
        navigate(NavigationCommand.Direction(ErrorState.web(Type.CREDITS, null)))
      }, MenuType.CREDITS)
    }
    drawerLayout?.closeDrawers()
  }

  override fun openAchievements() {
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_menu_achievementsFragment)
          )
      )
    }, MenuType.ACHIEVEMENTS)
    drawerLayout?.closeDrawers()
  }

  override fun openEditPlayer() {
    drawerLayout?.closeDrawers()
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_menu_playerProfileFragment2)
          )
      )
    }, MenuType.EDIT_PLAYER)
  }

  override fun openPractice() {
    drawerLayout?.closeDrawers()
    navigateWithDelay({
      navigate(
          NavigationCommand.Direction(
              ActionOnlyNavDirections(R.id.action_menu_practiceWelcomeFragment)
          )
      )
    }, MenuType.PRACTICE)
  }

  // Runs the action after the drawer close delay, only when another menu item is chosen
  private fun navigateWithDelay(
      action: () -> Unit,
      item: MenuType
  ) {
    // Example: two FEEDBACK taps within 350 ms post once, because the first tap already set
    // selectedItem. A FEEDBACK tap followed by a SHARE tap posts both actions, which run in that
    // order.
    if (selectedItem != item) {
      selectedItem = item
      handler.postDelayed(RunnableAction(action), 350L)
    }
  }
}
