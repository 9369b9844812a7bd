/*
 * Fixed set of authorization stages an AuthStateStore holds.
 */
package app.auth.state

enum class AuthState {

    DEFAULT, UNAUTHORIZED, CREATE_PLAYER, PLAYER_CREATED, AUTHORIZED
}
