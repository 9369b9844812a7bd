/*
 * Declares lock settings: token, locker and protection states, numeric password and a
 * display-protection flag.
 */
package app.prefs

import app.ui.flow.lock.LockStatus
import app.ui.flow.lock.ProtectionState

interface LockSettings {
    var authToken: String
    var lockerState: LockStatus
    var numPassword: String
    var isQuizDisplayProtection: Boolean
    var protectionState: ProtectionState
}
