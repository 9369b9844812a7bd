/*
 * Puts gifts into LiveData; the repository gets shouldRefresh and an anonymous-user flag, which is
 * false when no user is signed in.
 */
package app.gift.ui

import com.google.firebase.auth.FirebaseAuth

internal suspend fun GiftViewModel.loadGifts() {
    val currentUser = FirebaseAuth.getInstance().currentUser
    val isGuestUser = currentUser != null && currentUser.isAnonymous
    val gifts = giftRepository.getFilters(isGuestUser, shouldRefresh)
    this.gifts.value = gifts
}
