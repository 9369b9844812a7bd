/*
 * Contract for user settings kept in SharedPreferences. It offers readable and writable media,
 * playback, input and theme options, plus a read-only lock flag.
 */
package app.prefs.settings

import android.content.SharedPreferences
import app.model.entity.ColorTheme
import app.model.entity.input.InputMethod

interface SettingsSource {

    val preferences: SharedPreferences

    var isSoundEnabled: Boolean
    var isVideoEnabled: Boolean
    var isVideoWifiEnabled: Boolean

    var isAutoPlay: Boolean

    var quizControllerInput: InputMethod

    var colorTheme: ColorTheme.ThemeColor

    val isLocked: Boolean
}
