/*
 * Adds player and user ids to the auth state that AuthStateStore requires.
 */
package app.prefs

import app.auth.repository.AuthStateStore
import app.auth.state.AuthState

interface AppSettings : AuthStateStore {
    var playerId: String
    var userId: String
    override var state: AuthState
}
