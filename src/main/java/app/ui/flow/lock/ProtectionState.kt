/*
 * Five protection states; companion isSecure returns true only for PASS_LOCK or PATTERN_LOCK.
 */
package app.ui.flow.lock

enum class ProtectionState {
    DEFAULT,
    UNLOCKED,
    PASS_LOCK,
    PATTERN_LOCK,
    SKIPPED;

    companion object {
        fun isSecure(protectionState: ProtectionState) = protectionState == PASS_LOCK || protectionState == PATTERN_LOCK
    }

}
