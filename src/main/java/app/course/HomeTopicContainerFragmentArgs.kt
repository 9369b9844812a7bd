/*
 * Carries the topic container's navigation arguments and rebuilds them from a Bundle. A missing
 * topicID becomes -1 and a missing title becomes a single space, while a title key that holds null
 * throws IllegalArgumentException. The no-argument constructor instead gives -1 and an empty
 * title.
 */
package app.course

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper

data class HomeTopicContainerFragmentArgs(
    val topicID: Int,
    val title: String
) : NavArgs {
    @Suppress("unused")
    constructor() : this(-1, "")

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeTopicContainerFragmentArgs {
            return with(bundle) {
                HomeTopicContainerFragmentArgs(
                    if (NavArgsHelper.hasArgument(
                            HomeTopicContainerFragmentArgs::class.java,
                            this,
                            "topicID"
                        )
                    ) getInt("topicID") else -1,
                    if (containsKey("title")) getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.") else " "
                )
            }
        }
    }
}
