package app.feedback2

/** Plays the sound of a right answer. */
interface FeedbackPlayer {
    fun playCorrect()
    fun onDestroy()
}
