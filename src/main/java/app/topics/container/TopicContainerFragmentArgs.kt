/*
 * Reads the container id navigation argument from a Bundle and falls back to -1 when the argument
 * is absent.
 */
package app.topics.container

import android.os.Bundle
import androidx.navigation.NavArgs

data class TopicContainerFragmentArgs(
    val containerId: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicContainerFragmentArgs {
            bundle.classLoader = TopicContainerFragmentArgs::class.java.classLoader
            val __containerId : Int
            // The key check keeps a missing argument at -1; getInt alone would return 0, a value a
            // real id could also have.
            if (bundle.containsKey("container_id")) {
                __containerId = bundle.getInt("container_id")
            } else {
                __containerId = -1
            }
            return TopicContainerFragmentArgs(__containerId)
        }
    }
}
