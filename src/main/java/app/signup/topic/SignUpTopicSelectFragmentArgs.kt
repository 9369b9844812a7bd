package app.signup.topic

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpTopicSelectFragmentArgs(val containerId: Int, val title: String) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpTopicSelectFragmentArgs {
            val __containerId: Int
            // The class loader is set before any read so the bundle can unparcel its values.
            bundle.setClassLoader(SignUpTopicSelectFragmentArgs::class.java.classLoader)
            // container_id is optional and falls back to -1 when the key is absent.
            if (bundle.containsKey("container_id")) {
                __containerId = bundle.getInt("container_id")
            } else {
                __containerId = -1
            }
            // title is required and non-null: a missing key and a stored null both throw
            // IllegalArgumentException.
            return if (bundle.containsKey("title")) {
                val __title: String?
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
                SignUpTopicSelectFragmentArgs(__containerId, __title)
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
