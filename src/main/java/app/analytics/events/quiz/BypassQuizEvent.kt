/*
 * Parameterless event record; only its key distinguishes it when logged.
 */
package app.analytics.events.quiz

import app.settings.model.data.ConfigData

class BypassQuizEvent : ConfigData {
	override val key: String
		get() = "edlock_bypass_quiz"

	override val values: Map<String, Any>
		get() = mutableMapOf()
}
