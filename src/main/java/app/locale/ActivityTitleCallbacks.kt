package app.locale

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle

/**
 * Need to be registered using [android.app.Application.registerActivityLifecycleCallbacks].
 * Intended to load activity title from manifest at runtime
 */
class ActivityTitleCallbacks(
    private val localeManager: LocaleManager
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The locale is applied first so the label resource below resolves in the selected
        // language.
        localeManager.applyLocale(activity)

        try {
            val ai = activity.packageManager.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
            // A labelRes of 0 means the activity declares no own label in the manifest.
            if (ai.labelRes != 0) {
                activity.setTitle(ai.labelRes)
            }
        } catch (e: Throwable) {
            // keep the current title
            e.message
        }
    }

    override fun onActivityStarted(activity: Activity) { /* not used */ }
    override fun onActivityResumed(activity: Activity) { /* not used */ }
    override fun onActivityPaused(activity: Activity) { /* not used */ }
    override fun onActivityStopped(activity: Activity) { /* not used */ }
    override fun onActivityDestroyed(activity: Activity) { /* not used */ }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* not used */ }
}
