/*
 * A two-step lifecycle: set up in prepare and tear down in release.
 */
package app.answer.view

interface AnswerViewCallbacks {
    fun prepare()

    fun release()
}
