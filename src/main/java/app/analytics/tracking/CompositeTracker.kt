/*
 * Fans each event out to the wrapped trackers that report isEnabled, in constructor order.
 */
package app.analytics.tracking

import app.settings.model.ConfigProvider
import app.settings.model.callback.ConfigListener
import app.settings.model.data.ConfigData

class CompositeTracker(private vararg val trackers: ConfigProvider) : ConfigListener {
	/**
	 * The filter runs once, on first dispatch; later changes to a tracker's isEnabled are not
	 * seen.
	 */
	private val enabledTrackers by lazy {
		trackers.filter { it.isEnabled }
	}

	override fun onDataChanged(configData: ConfigData) {
		enabledTrackers.forEach {
			it.onDataChanged(configData)
		}
	}
}
