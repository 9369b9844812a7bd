/*
 * Turns a recorded answer into a network answer item by parsing its result and input strings into
 * enum constants. The time, question and topic fields are copied unchanged.
 */
package app.data.mapper

import app.answer.model.AnsweredItem
import app.mapping.ListMapper
import com.sellenia.edlock.data.model.sources.network.answer.InsertType
import com.sellenia.edlock.data.model.sources.network.answer.QuestionAnswersItem
import com.sellenia.edlock.data.model.sources.network.answer.ResultType
import java.util.Locale

class AnswerItemMapper : ListMapper<AnsweredItem, QuestionAnswersItem>() {

    override fun map(from: AnsweredItem) =
        QuestionAnswersItem(
            from.result?.run {
                // The text is upper-cased with Locale.US so that a lower-case constant name parses
                // the same on every device locale. A null or unknown result becomes INCORRECT.
                try {
                    ResultType.valueOf(toUpperCase(Locale.US))
                } catch (e: Exception) {
                    ResultType.INCORRECT
                }
            } ?: ResultType.INCORRECT,
            from.startTime,
            from.input?.run {
                // The input is parsed the same way, and a null or unknown input falls back to
                // CHOICE.
                try {
                    InsertType.valueOf(toUpperCase(Locale.US))
                } catch (e: Exception) {
                    InsertType.CHOICE
                }
            } ?: InsertType.CHOICE,
            from.endTime,
            from.timeAsked,
            from.questionSet,
            from.answerGiven,
            from.topicName
        )
}
