/*
 * Declares twenty drawer callbacks, none with a return value. Only shareText takes an argument,
 * the url to share.
 */
package app.main

/**
 * The drawer's menu actions, as NavigationDrawerPresenter implements them.
 */
interface DrawerMenuListener {
    fun openFeedback()
    fun openHome()
    fun openChangePlayer()
    fun rateApp()
    fun logout()
    fun openThirdPartyApps()
    fun share()
    fun openPromoCode()
    fun navigateHome()
    fun openMain()
    fun openQuizSettings()
    fun openLink()
    fun openConnect()
    fun shareText(url: String)
    fun openTerms()
    fun openForgotPassword()
    fun openCredits()
    fun openAchievements()
    fun openEditPlayer()
    fun openPractice()
}
