/*
 * Opens a URL in a Custom Tabs browser when one is installed, otherwise in an app the user picks
 * or through a caller-supplied fallback. openUrl builds a view intent carrying Custom Tabs extras,
 * then picks a browser package with a lookup that is cached in the object for the life of the
 * process. hasSpecializedHandlerIntents helps decide whether the system default handler may be
 * used.
 */
package app.utils

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.edplus.times.tables.R

object CustomTabsLauncher {

    /**
     * Package chosen by the first lookup that finds one; later calls reuse it, so a browser
     * installed or removed afterwards is ignored until the process restarts. A null result is
     * stored as null, so the lookup reruns on the next call.
     */
    private var cachedPackageName: String? = null

    fun openUrl(context: Context, url: String, fallback: (() -> Unit)?) {
        val intent = Intent(Intent.ACTION_VIEW)

        // OR-ing in 0xFF000000 forces the alpha byte to fully opaque, so a translucent primary
        // colour still gives a solid toolbar.
        val color: Int? = ContextCompat.getColor(context, R.color.colorPrimary) or 0xFF000000.toInt()

        // Show the page title in the tab
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)

        // Add extra parameters for tab animation
        val animationBundle = ActivityOptions.makeCustomAnimation(context,
                android.R.anim.fade_in,
                android.R.anim.fade_out
        ).toBundle()

        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle()
        )


        // Customtabs session
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // Custom Tabs browsers only treat the intent as a tab when the session extra is
            // present, so a null binder is put in when no session exists.
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)


        // Customtabs toolbar color
        val bundle = Bundle()
        if (color != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        intent.putExtras(bundle)

        // Select correct package to open in
        var chromePackage = cachedPackageName
        // Choice order: the only supporting package; else the default handler if it supports tabs
        // and no app claims specific URLs; else Chrome stable, beta, dev, then local build. For
        // example, with stable and beta both supporting tabs and beta as the default handler, beta
        // wins.
        if (chromePackage == null) {
            val pm = context.packageManager

            // Get default VIEW intent handler.
            val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
            var defaultViewHandlerPackageName: String? = null
            if (defaultViewHandlerInfo != null) {
                defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
            }

            // Get all apps that can handle VIEW intents.
            val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
            val packagesSupportingCustomTabs = ArrayList<String>()
            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                // Kept only if the same package also exports the Custom Tabs service.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                }
            }

            // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
            // and service calls.
            if (packagesSupportingCustomTabs.isEmpty()) {
                chromePackage = null
            } else if (packagesSupportingCustomTabs.size == 1) {
                chromePackage = packagesSupportingCustomTabs[0]
            } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                    && !hasSpecializedHandlerIntents(context, activityIntent)
                    && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)) {
                chromePackage = defaultViewHandlerPackageName
            } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
                chromePackage = STABLE_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
                chromePackage = BETA_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
                chromePackage = DEV_PACKAGE
            } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
                chromePackage = LOCAL_PACKAGE
            }
            cachedPackageName = chromePackage
        }


        // Without a tab browser: runs the fallback if given, else shows a chooser, but only when
        // some app can view the URL, so otherwise nothing starts and no error is raised.
        if (chromePackage == null) {
            if (fallback == null) {
                // Let the user pick an app to open the link
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse(url)
                val title = "Open link"
                val chooser = Intent.createChooser(browserIntent, title)
                if (browserIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(chooser)
                }
            } else {
                fallback()
            }
        } else {
            // Open with Custom Tabs
            intent.setPackage(chromePackage)
            intent.data = Uri.parse(url)
            // The fade animation bundle is passed as start options, matching the exit animation
            // set in the extras.
            context.startActivity(intent, animationBundle)
        }
    }

    /**
     * Returns true when any handler's intent filter declares both data authorities and data paths,
     * meaning an app registered for specific links on that site; any RuntimeException from the
     * package manager counts as false.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val pm = context.packageManager
            val handlers = pm.queryIntentActivities(
                    intent,
                    PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.size == 0) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter ?: continue
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                if (resolveInfo.activityInfo == null) continue
                return true
            }
        } catch (e: RuntimeException) {
            return false
        }

        return false
    }

    private const val STABLE_PACKAGE = "com.android.chrome"
    private const val BETA_PACKAGE = "com.chrome.beta"
    private const val DEV_PACKAGE = "com.chrome.dev"
    private const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
}
