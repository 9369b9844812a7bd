/*
 * Pairs the settings store with a last-check timestamp, where zero means no check yet.
 */
package app.lock.service

import app.prefs.SettingsStore

class LockStateStore(val preferences: SettingsStore) {

  var lastCheckTime: Long = 0L
}
