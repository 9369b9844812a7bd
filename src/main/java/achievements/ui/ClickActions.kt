/*
 * An empty class whose internal companion object declares no members.
 */
package achievements.ui

class ClickActions {

    internal companion object
}
