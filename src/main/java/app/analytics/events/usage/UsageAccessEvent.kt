/*
 * Parameterless event record whose values getter returns a new empty MutableMap on every call.
 */
package app.analytics.events.usage

import app.settings.model.data.ConfigData

class UsageAccessEvent : ConfigData {
	override val key: String
		get() = "onboarding_set_usage_access"

	override val values: MutableMap<String, Any>
		get() = mutableMapOf()
}
