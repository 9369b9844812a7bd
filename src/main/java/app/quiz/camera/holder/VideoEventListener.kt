/*
 * Events from a video question: play, stop, and clap counts for an id.
 */
package app.quiz.camera.holder

interface VideoEventListener {
    fun onPlay()
    fun onStop2()
    fun onClapped(id: Long, count: Int)
}
