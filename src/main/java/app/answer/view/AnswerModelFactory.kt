/*
 * A shared supplier that creates a new AnswerMatcher on every call.
 */
package app.answer.view

import app.data.manager.AnswerMatcher

object AnswerModelFactory : () -> AnswerMatcher {
    override fun invoke(): AnswerMatcher {
        return AnswerMatcher()
    }
}
