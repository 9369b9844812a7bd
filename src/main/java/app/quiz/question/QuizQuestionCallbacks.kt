/*
 * Extends QuizCallbacks with the question screen's notifications: results of loading, submitting
 * and statistics updates, data changes, and user clicks.
 */
package app.quiz.question

import app.quiz.callback.QuizCallbacks

interface QuizQuestionCallbacks : QuizCallbacks {
    fun onQuestionLoaded()
    
    fun onQuestionError()
    
    fun onSubmitSuccess()
    
    fun onStatisticsUpdated()
    
    fun onDataChanged()

    fun onQuizRootClicked()

    fun onFirstButtonClicked()

    fun onSecondButtonClicked()

    fun onThirdButtonClicked()

    fun onSubmitClicked()
}
