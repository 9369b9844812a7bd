/*
 * Opens an email chooser addressed to the support address with a preset subject. It is a function
 * object that a purchase screen can call with any option value, and it ignores that value. While
 * the fragment has no context, it does nothing.
 */
package app.purchase

import android.content.Intent
import android.content.Intent.ACTION_SENDTO
import android.content.Intent.EXTRA_EMAIL
import android.content.Intent.EXTRA_SUBJECT
import android.net.Uri
import androidx.core.content.ContextCompat
import com.edplus.times.tables.R
import com.sellenia.edlock.component.purchase.PurchaseFragment

class ContactSupportLauncher(private val fragment: PurchaseFragment) :
    (Any?) -> Unit {
    override fun invoke(optionType: Any?) {
        // context is null when the fragment is not attached, and then no launch happens.
        fragment.context?.let { context ->
            val emailAddress = fragment.getString(R.string.contact_mail)
            val emailSubject = fragment.getString(R.string.contact_subject)
            Intent(ACTION_SENDTO)
                .apply {
                    // The bare mailto: URI limits the chooser to apps that handle email; the
                    // recipient and subject travel as extras.
                    data = Uri.parse("mailto:")
                    putExtra(EXTRA_EMAIL, arrayOf(emailAddress))
                    putExtra(EXTRA_SUBJECT, emailSubject)
                }.also {
                    ContextCompat.startActivity(
                        context,
                        Intent.createChooser(
                            it,
                            context.getString(R.string.email_choose_title)
                        ),
                        null
                    )
                }
        }
    }
}
