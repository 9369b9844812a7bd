/*
 * Lists the menu and game actions that a quiz settings dialog forwards to its owner.
 */
package app.dialog

interface QuizListener {

    fun onCancelled()

    fun onBackPressed()

    fun onReset()

    fun onRestart()

    fun onShowTip()

    fun onSoundToggled(soundEnabled: Boolean)

    fun onMenuOpened()

    fun onMenuClosed()

    fun onPlayPressed()
}
