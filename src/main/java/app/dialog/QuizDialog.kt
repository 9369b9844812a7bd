/*
 * Shows a quiz settings menu whose layout handlers go straight to a QuizListener through the
 * binding. The sound switch starts from the stored setting. Clicking its row only flips the switch
 * and reports the new state to the listener; the dialog never writes the setting back. bindPlayer
 * fills the header with a player's name and avatar.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.prefs.settings.SettingsSource
import app.ui.binding.AbstractSettingsBinding
import app.ui.dialog.BaseDialog
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import com.squareup.picasso.Picasso

class QuizDialog(context: Context,
                 private val prefs: SettingsSource,
                 val listener: QuizListener) : BaseDialog<AbstractSettingsBinding>(context, R.layout.dialog_quiz_layout) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.settingsViewModel = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.settingsViewModel = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // The stored setting is read once at creation; later changes to it don't update the
            // switch.
            toggle.isChecked = prefs.isSoundEnabled
            menuRow7.setOnClickListener(SoundToggleListener(this@QuizDialog))
        }
    }

    fun hideMenuItems() {
        binding.rowFive.visibility = View.GONE
        binding.rowTwo.visibility = View.GONE
    }

    fun bindPlayer(player: Player) = with (binding) {
        textView13.text = context.getString(R.string.player_name_edit, player.name)
        // Example: an avatar of "cat" loads avatars/cat.png from the app's assets. The placeholder
        // shows while the image loads, and the download icon shows if loading fails.
        Picasso.get().load("file:///android_asset/avatars/" + player.avatar + ".png")
            .placeholder(R.drawable.hint_layout_outline)
            .error(R.drawable.ic_file_download_black_24dp)
            .into(imageView27)
    }
}
