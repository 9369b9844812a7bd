/*
 * Terms link action on the email-link screen: it hides the soft keyboard for the text view's
 * window, then asks CustomTabsLauncher to open the terms page.
 */
package app.auth.link

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.utils.CustomTabsLauncher
import com.sellenia.edlock.component.sign.link.LinkEmailFragment
import com.sellenia.edlock.component.web.Type

class EmailTermsOpenLambda(
    private val textView: TextView,
    private val fragment: LinkEmailFragment
) : () -> Unit {

    override operator fun invoke() {
        val imm = textView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(textView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        CustomTabsLauncher.openUrl(textView.context, "https://website.example/terms") {
            // The lambda given to CustomTabsLauncher posts navigation to the in-app terms web page
            // through the fragment's screenViewModel.
            fragment.screenViewModel.postDirection(LinkWebNavigation.toWebPage(Type.TERMS, null))
        }
    }
}
