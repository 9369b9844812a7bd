package app.auth.repository

import app.auth.state.AuthState

/**
 * state is non-null, so a store must always return some AuthState.
 */
interface AuthStateStore {

    var state: AuthState
}
