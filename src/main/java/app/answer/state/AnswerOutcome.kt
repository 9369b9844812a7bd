/*
 * Names the four outcomes an answer can have, in declaration order.
 */
package app.answer.state

enum class AnswerOutcome {
    ONCE,
    SUCCESS,
    ERROR,
    CONTINUE
}
