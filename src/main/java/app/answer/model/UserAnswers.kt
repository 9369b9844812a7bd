/*
 * Bundles a SessionInfo with a list of AnsweredItem records as one value.
 */
package app.answer.model

data class UserAnswers(
    val session: SessionInfo,
    val answeredItems: List<AnsweredItem>
)
