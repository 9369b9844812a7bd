/*
 * Builds once, on first use, a user-agent string from fixed version values and the device's build
 * fields, e.g. EdLock/5.14.0/93 (Device: maker model; Android release).
 */
package app.utils

import android.os.Build

class UserAgent {

    companion object {

        val userAgentString: String = run {
            val versionName = "5.14.0"
            val versionCode = 93
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            val osVersion = Build.VERSION.RELEASE

            String.format("EdLock/%s/%s (Device: %s %s; Android %s)",
                    versionName,
                    versionCode,
                    manufacturer,
                    model,
                    osVersion)
        }

    }
}
