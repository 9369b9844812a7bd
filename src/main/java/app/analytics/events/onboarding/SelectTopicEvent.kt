/*
 * Event record sending the given name as onboarding_param, the same key ViewTopicEvent uses.
 */
package app.analytics.events.onboarding

import app.settings.model.data.ConfigData

class SelectTopicEvent(val name: String) : ConfigData {
	override val key: String
		get() = "onboarding_select_topic"
	override val values: Map<String, Any>
		get() = mutableMapOf("onboarding_param" to name)
}
