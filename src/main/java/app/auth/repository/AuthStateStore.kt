package app.auth.repository

import app.auth.state.AuthState

/**
 * getState is non-null, so a store must always return some AuthState.
 */
interface AuthStateStore {

    fun setState(state: AuthState)

    fun getState(): AuthState
}
