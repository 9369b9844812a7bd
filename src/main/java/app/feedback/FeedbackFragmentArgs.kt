/*
 * Holds the two optional feedback navigation arguments and rebuilds them from a Bundle.
 */
package app.feedback

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper

data class FeedbackFragmentArgs(
    val questionID: String? = null,
    val questionMediaID: String? = null
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
            // Either argument is null when its key is absent; questionID uses NavArgsHelper.hasKey
            // for that check, questionMediaID uses Bundle.containsKey.
            return FeedbackFragmentArgs(
                questionID = if (NavArgsHelper.hasKey(
                        FeedbackFragmentArgs::class.java,
                        bundle,
                        "questionID"
                    )
                ) bundle.getString("questionID") else null,
                questionMediaID = if (bundle.containsKey("questionMediaID")) bundle.getString(
                    "questionMediaID"
                ) else null
            )
        }
    }

}
