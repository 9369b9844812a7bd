/*
 * Navigation arguments for the sign-up topic-select screen, rebuilt from a Bundle by fromBundle.
 */
package app.signup.topic

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpTopicSelectFragmentArgs(val containerId: Int, val title: String) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpTopicSelectFragmentArgs {
            val __containerId: Int
            // Sets the bundle's class loader before any key is read, so values are unparceled with
            // this class's loader.
            bundle.setClassLoader(SignUpTopicSelectFragmentArgs::class.java.classLoader)
            // Bundle.getInt would give 0 for a missing key, so the explicit check makes -1 mean
            // that no container was passed.
            if (bundle.containsKey("container_id")) {
                __containerId = bundle.getInt("container_id")
            } else {
                __containerId = -1
            }
            // title is non-null: a stored null throws IllegalArgumentException, and a missing key
            // gives the graph's default "" (routes that pass only container_id).
            return if (bundle.containsKey("title")) {
                val __title: String?
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
                SignUpTopicSelectFragmentArgs(__containerId, __title)
            } else {
                SignUpTopicSelectFragmentArgs(__containerId, "")
            }
        }
    }
}
