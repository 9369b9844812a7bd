/*
 * Declares no navigation actions and cannot be instantiated.
 */
package app.settings

class SettingsDirections private constructor() {
    companion object {
	
    }
}
