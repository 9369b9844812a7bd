/*
 * Re-applies the selected language to the held context on every configuration change, so the new
 * configuration's locale is replaced by that choice; onLowMemory does nothing.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration

/**
 * Need to be registered in [android.app.Application] using [android.app.Application.registerComponentCallbacks]
 */
class ConfigChangeCallbacks(
    private val context: Context,
    private val localeManager: LocaleManager
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        localeManager.applyLocale(context)
    }

    override fun onLowMemory() { /* not used */}
}
