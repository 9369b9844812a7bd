/*
 * Event record with a fixed key and an empty parameter map each read.
 */
package app.analytics.events.quiz

import app.settings.model.data.ConfigData

class QuizStartEvent : ConfigData {
	override val key: String
		get() = "edlock_quiz_start"

	override val values: Map<String, Any>
		get() = mutableMapOf()
}
