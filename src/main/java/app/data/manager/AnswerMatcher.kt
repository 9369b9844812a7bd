/*
 * Finds the known answer that matches a typed answer once both are normalised. When no entry
 * matches, it returns a new answer marked MANUALLY.
 */
package app.data.manager

import android.text.TextUtils
import app.ui.quiz.Answer
import app.ui.quiz.AnswerState
import java.util.Locale

class AnswerMatcher {

    var answers: List<Answer> = emptyList()

    /**
     * Returns the first entry whose normalised text equals the input's, so "Paris!" matches
     * "paris". With an empty answers list the result is always the MANUALLY fallback.
     */
    fun findAnswer(answer: String): Answer =
        answers.firstOrNull { normalize(answer) == normalize(it.answerText) }
            ?: Answer(answer, state = AnswerState.MANUALLY)

    // Digit-only answers are compared as is, others case-insensitively without non-word characters
    fun normalize(text: String): String =
        if (TextUtils.isDigitsOnly(text)) text
        else text.toLowerCase(Locale.getDefault()).replace("\\W+".toRegex(), "")
}
