package app.databinding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import app.NavGraphDirections
import app.auth.link.LinkAccountFragmentDirections
import com.sellenia.edlock.component.web.Type
import com.edplus.times.tables.R

/**
 * Global directions of the main graph, under the names their callers use.
 */
object ErrorState {
    /** The third-party apps' "terms" link: link the guest account. */
    fun ProfileStateFalse(isFromVideo: Boolean): NavDirections = app.NavGraphDirections.ActionPlayerProfileFragmentToLoginActivity(isFromVideo)

    /** A guest who wants to redeem a code is taken to create an account (link the guest account). */
    fun errorStateActivation(): NavDirections = ActionOnlyNavDirections(R.id.action_global_linkAccountFragment)

    /** The drawer's feedback page, with no question attached. */
    data class Feedback(val questionID: String?, val questionMediaID: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_feedbackFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putString("questionID", questionID)
            putString("questionMediaID", questionMediaID)
        }
    }
    /** The drawer's share item ("get more credits") opens the gift screen. */
    fun share(): NavDirections = ActionOnlyNavDirections(R.id.giftFragment)
    fun web(type: Type, url: String?): NavDirections = LinkAccountFragmentDirections.actionLinkAccountFragmentToWeb(type, url)
    fun WebDirections(type: Type, url: String?): NavDirections = web(type, url)
    fun Link(isFromVideo: Boolean): NavDirections = NavGraphDirections.ActionPlayerProfileFragmentToLoginActivity(isFromVideo)
    /** The drawer's "connect apps" item opens the choice of apps the quiz locks. */
    fun connect(): NavDirections = ActionOnlyNavDirections(R.id.splashApplicationsFragment)

    /** Create an account (study message and gift "create account"): the same link-account screen. */
    fun accountError(): NavDirections = errorStateActivation()
    fun create(): NavDirections = errorStateActivation()

    /** Connect apps (toolbar connection icon, study message and gift "connect apps"): the apps-to-lock screen. */
    fun defaultError(): NavDirections = ActionOnlyNavDirections(R.id.splashApplicationsFragment)
    fun generic(): NavDirections = defaultError()

    /** Get more credits (toolbar gift button): the gifts screen. */
    fun emptyError(): NavDirections = ActionOnlyNavDirections(R.id.giftFragment)
    fun empty(): NavDirections = emptyError()

    /** "Send feedback" after a poor rating. */
    fun Message(): NavDirections = ActionOnlyNavDirections(R.id.action_global_feedbackFragment)
}
