/*
 * Profile screen callbacks: page closing inherited, plus a profile-change notification.
 */
package app.profile.ui

import app.ui.callback2.PageClosedListener

interface ProfileView : PageClosedListener {
  fun onProfileChanged()
}
