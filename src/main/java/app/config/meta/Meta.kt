/*
 * Holds app identity and device details, defaulting device fields from ViewUtils.
 */
package app.config.meta

import app.task.ViewUtils

data class Meta(
    val appID: String = "com.example.app",
    val versionCode: String = 93.toString(),
    val deviceModel: String = ViewUtils.deviceModel,
    val deviceOS: String = ViewUtils.deviceOS
)
