/*
 * Event record passing its constructor string under onboarding_param, the same parameter key used
 * by the course and topic events.
 */
package app.analytics.events.onboarding

import app.settings.model.data.ConfigData

class SelectContainerEvent(val param: String) : ConfigData {
	override val key: String
		get() = "onboarding_select_container"

	override val values: Map<String, Any>
		get() = mutableMapOf("onboarding_param" to param)
}
