/*
 * Privacy link action on the account-link screen: it hides the soft keyboard for the text view's
 * window, then asks CustomTabsLauncher to open the privacy page.
 */
package app.auth.link

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.utils.CustomTabsLauncher
import com.sellenia.edlock.component.sign.link.LinkAccountFragment

class LinkAccountPrivacyOpenLambda(
    private val textView: TextView,
    private val fragment: LinkAccountFragment,
) : () -> Unit {

    override operator fun invoke() {
        val imm = textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        CustomTabsLauncher.openUrl(textView.context, "https://website.example/privacy") {
            // The lambda passed to CustomTabsLauncher delegates to LinkAccountFragment.openPrivacy
            // for this fragment.
            LinkAccountFragment.openPrivacy(fragment)
        }
    }
}
