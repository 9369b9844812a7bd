/*
 * Lesson navigation callbacks for moving to the next or previous lesson.
 */
package app.video.viewmodel

interface VideoActions {
    fun onNextLesson()
    fun onPreviousLesson()
}
