/*
 * Pairs the onDataChanged config callback with an isEnabled flag for implementers.
 */
package app.settings.model

import app.settings.model.callback.ConfigListener

interface ConfigProvider : ConfigListener {
	val isEnabled: Boolean
}
