/*
 * Declares three parameterless callbacks, named for a first, second and third event.
 */
package i.a.a.b.touch

interface TouchCallbacks {

    fun onFirstEvent()
    fun onSecondEvent()
    fun onThirdEvent()

}
