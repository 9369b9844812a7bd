/*
 * Navigation arguments holding isFromVideo. fromBundle reads the flag only when
 * NavArgsHelper.hasKey finds it; otherwise it falls back to false, matching the constructor
 * default.
 */
package app.auth.link

import android.os.Bundle
import androidx.navigation.NavArgs
import app.navigation.NavArgsHelper

data class LinkAccountFragmentArgs(val isFromVideo: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LinkAccountFragmentArgs {
            return LinkAccountFragmentArgs(if (NavArgsHelper.hasKey(LinkAccountFragmentArgs::class.java, bundle, "isFromVideo")) bundle.getBoolean("isFromVideo") else false)
        }
    }
}
