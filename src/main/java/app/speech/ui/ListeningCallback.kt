/*
 * Tells a listener when speech listening starts and when it stops.
 */
package app.speech.ui

interface ListeningCallback {
    fun onListeningStarted()
    fun onListeningStopped()
}
