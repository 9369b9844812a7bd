/*
 * Four session phase constants: DEFAULT, START, STOP and END, as enums.
 */
package app.ui.flow

enum class SessionPhase {

    DEFAULT,
    START,
    STOP,
    END
}
