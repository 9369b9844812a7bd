/*
 * Backs the pass code flag with the isRedeemLockCode property of SettingsStore, reading and
 * writing it directly.
 */
package app.data.code.impl

import app.data.code.PassCodeSettings
import app.prefs.SettingsStore

class PassCodeSettingsImpl(private val prefs: SettingsStore): PassCodeSettings {
    override suspend fun isPassCodeEnabled() = prefs.isRedeemLockCode
    override suspend fun setPassCodeEnabled(value: Boolean) { prefs.isRedeemLockCode = value }
}
