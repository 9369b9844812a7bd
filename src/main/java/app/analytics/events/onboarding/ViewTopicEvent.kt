/*
 * Event record that puts the given name under onboarding_param in a fresh map per read.
 */
package app.analytics.events.onboarding

import app.settings.model.data.ConfigData

class ViewTopicEvent(val name: String) : ConfigData {
	override val key: String
		get() = "onboarding_view_topic"
	override val values: Map<String, Any>
		get() = mutableMapOf("onboarding_param" to name)

}
