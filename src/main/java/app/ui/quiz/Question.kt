package app.ui.quiz

import app.model.entity.input.InputMethod
import quiz.answer.model.item.QuestionView

/**
 * previousResults, answers and availableInputs are nullable; availableInputs has no
 * default, so it must always be passed.
 */
data class Question(
    val previousResults: List<AnswerResult>? = emptyList(),
    val questionId: Long = 0,
    val questionSet: String = "",
    val hint: String = "",
    val answers: List<Answer>? = emptyList(),
    val questionText: String = "",
    var questionMedia: List<QuestionView> = emptyList(),
    val immutableID: String = "",
    val availableInputs: List<InputMethod>?,
    val preferredLanguage: String = "",
    var userPreferredInput: InputMethod = InputMethod.CHOICE,
    var configuration: DictionState? = null
)
