/*
 * Three lock status constants: DEFAULT, UNLOCKED and LOCKED, as enums.
 */
package app.ui.flow.lock

enum class LockStatus {
    DEFAULT,
    UNLOCKED,
    LOCKED
}
