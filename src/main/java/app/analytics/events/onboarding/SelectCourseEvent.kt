/*
 * Event record reporting its constructor string as onboarding_param; values builds a new
 * single-entry map on each access.
 */
package app.analytics.events.onboarding

import app.settings.model.data.ConfigData

class SelectCourseEvent(val param: String) : ConfigData {
	override val key: String
		get() = "onboarding_select_course"

	override val values: Map<String, Any>
		get() = mutableMapOf("onboarding_param" to param)
}
