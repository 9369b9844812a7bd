/*
 * Navigation arguments for the change-topic screen, read from a Bundle under the keys container_id
 * and title.
 */
package app.topic.select

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeTopicSelectFragmentArgs(
        val containerId: Int,
        val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeTopicSelectFragmentArgs {
            // The class loader is set on the bundle before any value is read, so unparcelling uses
            // this class's loader.
            bundle.classLoader = ChangeTopicSelectFragmentArgs::class.java.classLoader
            // A missing container_id falls back to -1. A missing title gives the graph's default
            // "", and a null title throws IllegalArgumentException.
            val __containerId: Int = if (bundle.containsKey("container_id")) {
                bundle.getInt("container_id")
            } else {
                -1
            }
            val __title : String = if (bundle.containsKey("title")) {
                bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return ChangeTopicSelectFragmentArgs(__containerId, __title )
        }
    }
}
