/*
 * Declares a class whose companion object is empty, so it provides no members.
 */
package i.a.a.b.touch

class TouchListenerFactory {
    companion object {

    }
}
