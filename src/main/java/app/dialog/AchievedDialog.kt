/*
 * Shows a full-screen dialog whose image plays a celebration animation each time the dialog is
 * shown.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.animation.AnimationUtils
import app.ui.binding.ImageFabBinding
import app.ui.dialog.BaseDialog
import com.edplus.times.tables.R

class AchievedDialog(context: Context) : BaseDialog<ImageFabBinding>(context, R.layout.dialog_achieved_layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is resized after creation so the dialog covers the whole screen.
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override fun show() {
        super.show()
        // The animation start is queued on the image view, so it begins after show has returned.
        binding.image.post { binding.image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.celebration_animation)) }
    }
}
