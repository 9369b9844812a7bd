/*
 * Calls redeemPromoCode with no arguments, then sets loggedOut from prefs.isTerms.
 */
package app.main

internal suspend fun MainViewModel.updateHomeStatus() {
    redeemPromoCode()
    loggedOut.value = prefs.isTerms
}
