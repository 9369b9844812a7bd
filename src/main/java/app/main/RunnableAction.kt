/*
 * Adapts a Kotlin lambda to Runnable, so it can be posted to a Handler.
 */
package app.main

class RunnableAction(
    private val action: () -> Unit
) : Runnable {

  override fun run() {
    action()
  }
}
