/*
 * Declares callbacks for quiz loading, load failure, play and stop.
 */
package app.quiz.callback

interface QuizCallbacks {
    fun onLoadStart()
    fun onLoadError()
    fun onPlay()
    fun onStop2()
}
