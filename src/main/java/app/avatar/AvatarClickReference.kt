/*
 * Handles a click from the avatar list. A selection passes the avatar id to updatePlayerAvatar on
 * the dialog's view model, and a deselection makes no update.
 */
package app.avatar

import com.sellenia.edlock.component.avatar.AvatarDialogFragment

class AvatarClickReference(private val source: AvatarDialogFragment) : (Int, Boolean) -> Unit {
    override fun invoke(avatarId: Int, isSelect: Boolean) {
        val avatarViewModel = source.avatarViewModel
        if (!isSelect) {
            val player = source.dialogViewModel.player
        }
        if (isSelect) {
            source.dialogViewModel.updatePlayerAvatar(avatarId)
        }
    }
}
