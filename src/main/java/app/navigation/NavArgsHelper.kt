package app.navigation

import android.os.Bundle

/** The bundle check of the Safe Args fromBundle functions: the Args class loader is set, then the key looked up. */
object NavArgsHelper {

    @JvmStatic
    fun hasKey(argsClass: Class<*>, bundle: Bundle, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun hasArgument(argsClass: Class<*>, bundle: Bundle, key: String): Boolean = hasKey(argsClass, bundle, key)
}
