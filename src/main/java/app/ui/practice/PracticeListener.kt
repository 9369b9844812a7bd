/*
 * Declares the callbacks an implementer receives when practice starts and finishes.
 */
package app.ui.practice

interface PracticeListener {

    fun onPracticeStarted()
    fun onPracticeFinished()
}
