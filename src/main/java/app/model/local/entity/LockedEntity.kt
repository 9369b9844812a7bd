/*
 * Mutable lock-state record for a package; lastLocked and delayBySeconds may be null.
 */
package app.model.local.entity

data class LockedEntity(
    var packageName: String,
    var lastLocked: Long?,
    var isFinishedQuiz: Boolean,
    var delayBySeconds: Long?,
    var launchName: String
)
