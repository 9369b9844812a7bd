/*
 * Gives the directions out of the link-account screen. One is an argument-free action to e-mail
 * linking. The other is a private data class that carries a web page's type and url, reachable
 * only through the companion factory.
 */
package app.auth.link

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R
import com.sellenia.edlock.component.web.Type

class LinkAccountFragmentDirections private constructor() {
    /** The web page is reached through the global action to webFragment, which requires both keys. */
    private data class ActionLinkAccountFragmentToWeb(val type: Type, val url: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_webFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putSerializable("type", type)
            // url may be null; putString still stores the key, mapped to null.
            putString("url", url)
        }
    }

    companion object {
        fun actionLinkAccountFragmentToLinkEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_linkAccountFragment_to_linkEmailFragment)

        /**
         * Returning NavDirections keeps the private class hidden; ErrorState.web reaches the web
         * page through this factory.
         */
        fun actionLinkAccountFragmentToWeb(type: Type, url: String?): NavDirections = ActionLinkAccountFragmentToWeb(type, url)
    }
}
