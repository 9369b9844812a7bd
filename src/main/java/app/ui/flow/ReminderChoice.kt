/*
 * Three reminder choices: DISPLAY, LATER and NEVER, as enum constants.
 */
package app.ui.flow

enum class ReminderChoice {
    DISPLAY,
    LATER,
    NEVER
}
