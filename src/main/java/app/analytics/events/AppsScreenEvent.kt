/*
 * Parameterless event record; each read of values builds a fresh empty map.
 */
package app.analytics.events

import app.settings.model.data.ConfigData

class AppsScreenEvent : ConfigData {
	override val key: String
		get() = "edlock_apps_screen"
	override val values: Map<String, Any>
		get() = mutableMapOf()
}
