/*
 * Shows a reusable two-button prompt whose look depends on an OptionType, and reports that type to
 * a listener. configure must run before show: it resets every view it touches, styles the dialog
 * in two passes by type, and then stores the listener. VIDEO dialogs report through
 * DismissForwarder on any dismissal, so onConfirm skips its direct call to avoid reporting twice.
 * For every other type, cancelling reports nothing.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.DialogBaseBinding
import app.ui.callback2.ConfirmCancelListener
import app.ui.dialog.BaseDialog
import com.edplus.times.tables.R

class OptionDialog(context: Context) : BaseDialog<DialogBaseBinding>(context, R.layout.dialog_layout), ConfirmCancelListener {

    /**
     * Confirming a VIDEO dialog still reaches the listener exactly once, because dismiss fires
     * DismissForwarder, which passes VIDEO.
     */
    override fun onConfirm() {
        // Video dialogs report through the dismiss listener instead
        if (type != OptionType.VIDEO) {
            listener?.invoke(type)
        }
        dismiss()
    }

    override fun onCancel() {
        // For VIDEO, cancelling also reaches the listener through the dismiss listener, so the
        // listener cannot tell cancel from confirm.
        cancel()
    }

    var listener: ((OptionType) -> Unit)? = null
    /**
     * This stays USAGE_STATISTICS only until configure runs, which sets DEFAULT when no type is
     * passed.
     */
    var type: OptionType = OptionType.USAGE_STATISTICS

    override fun show() {
        super.show()
        binding.executePendingBindings()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.listener = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.listener = null
    }

    fun setGreenButton() {
        binding.primaryButton
            .setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreenButton))
    }

    fun configure(title: String, description: String, acceptButton: String,
                  type: OptionType? = null, listener: ((OptionType) -> Unit)? = null) {

        binding.titleText.text = title
        // Restores the defaults that an earlier configure may have changed, since the same dialog
        // can be configured again; the old dismiss listener is dropped so that only VIDEO gets
        // one.
        binding.secondaryButton.visibility = View.VISIBLE
        binding.imageView.visibility = View.GONE
        setOnDismissListener(null)

        // Orange is the base colour; the second pass turns the button green for every type except
        // DEFAULT and CREDITS.
        binding.primaryButton.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrange))
        binding.primaryButton.text = acceptButton

        this.type = type ?: OptionType.DEFAULT

        when (this.type) {

            OptionType.CREDITS -> {
                binding.secondaryButton.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                binding.imageView
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.logo))
                // CREDITS descriptions are parsed as HTML, using the overload that takes a mode on
                // Android N and later and the deprecated one before that.
                binding.descriptionText.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY) }
                    else { @Suppress("DEPRECATION") Html.fromHtml(description) }
            }

            else -> {
                binding.descriptionText.text = description
                // Other types show the description as plain text and hide the subtitle; CREDITS
                // leaves the subtitle's visibility as it was.
                binding.subtitleText.visibility = View.GONE
            }
        }

        this.listener = listener

        when (this.type) {

            // Permission prompts hide the second button, show an upward arrow and turn the main
            // button green.
            OptionType.USAGE_STATISTICS, OptionType.OVERLAY_PERMISSION -> {
                binding.secondaryButton.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                binding.imageView
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_upward_grayish))
                setGreenButton()
            }

            OptionType.TIP -> {
                binding.secondaryButton.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                binding.imageView
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_access_time_black_48dp))
                setGreenButton()
            }

            OptionType.APPS -> {
                setGreenButton()
            }

            OptionType.VIDEO -> {
                binding.secondaryButton.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
                binding.imageView
                    .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_access_time_black_48dp))
                setGreenButton()
                // Example: after configure with VIDEO, the user presses the button, dismiss runs,
                // and DismissForwarder calls listener(VIDEO).
                setOnDismissListener(DismissForwarder(this))
            }

            else -> {}
        }
    }

    enum class OptionType {
        DEFAULT,
        APPS,
        USAGE_STATISTICS,
        OVERLAY_PERMISSION,
        CREDITS,
        TIP,
        VIDEO
    }
}
