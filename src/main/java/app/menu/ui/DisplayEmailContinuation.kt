/*
 * Picks the menu display name. An anonymous Firebase user, or any stored email, shows the email;
 * otherwise it shows the Firebase user's display name or an empty string.
 */
package app.menu.ui

import com.google.firebase.auth.FirebaseAuth

fun MenuViewModel.displayEmail() {
    FirebaseAuth.getInstance().currentUser
        ?.takeIf {
            it.isAnonymous
        }?.let {
            displayName.value = prefs.email
        } ?: run {
            if (prefs.email.isEmpty()) {
                displayName.value = FirebaseAuth.getInstance().currentUser?.displayName ?: ""
            } else {
                displayName.value = prefs.email
            }
        }
}
