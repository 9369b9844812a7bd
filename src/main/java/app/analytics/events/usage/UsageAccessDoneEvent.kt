/*
 * Parameterless event record; its MutableMap values is newly created and empty on each read.
 */
package app.analytics.events.usage

import app.settings.model.data.ConfigData

class UsageAccessDoneEvent : ConfigData {
	override val key: String
		get() = "onboarding_set_usage_access_done"

	override val values: MutableMap<String, Any>
		get() = mutableMapOf()
}
