/*
 * Answer data with mutable view and answer state; isAutomaticallyCorrect is true only when correct
 * and state is not MANUALLY.
 */
package app.ui.quiz

data class Answer(
    val answerText: String = "",
    val correct: Boolean = false,
    val answerID: Int = 0,
    var viewViewState: ViewState = ViewState.DEFAULT,
    var state: AnswerState = AnswerState.DEFAULT,
    var type: AnswerType = AnswerType.DEFAULT,
    var isDisputed: Boolean = false
){
    fun isAutomaticallyCorrect(): Boolean = state != AnswerState.MANUALLY && correct

}
