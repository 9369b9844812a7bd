/*
 * Single-method callback that hands a ConfigData to the implementer through onDataChanged.
 */
package app.settings.model.callback

import app.settings.model.data.ConfigData

interface ConfigListener {
	fun onDataChanged(data: ConfigData)
}
