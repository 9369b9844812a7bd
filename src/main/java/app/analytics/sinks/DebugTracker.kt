package app.analytics.sinks

import app.settings.model.ConfigProvider
import app.settings.model.data.ConfigData

/**
 * isEnabled reports only the constructor flag; nothing else changes it.
 */
class DebugTracker(private val enabled: Boolean) : ConfigProvider {
	override val isEnabled: Boolean
		get() = enabled

	override fun onDataChanged(configData: ConfigData) {
		// Only reads the event name; nothing is sent anywhere.
		configData.key
	}

	companion object
}
