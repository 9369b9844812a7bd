/*
 * Event record whose single parameter, get_started_background, carries the constructor's
 * background string, rebuilt on every read.
 */
package app.analytics.events.onboarding

import app.settings.model.data.ConfigData

class GetStartedEvent(val background: String) : ConfigData {

	override val key: String
		get() = "onboarding_get_started"

	override val values: Map<String, Any>
		get() = mutableMapOf("get_started_background" to background)
}
