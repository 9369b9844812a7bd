/*
 * Implements the settings contract on the default SharedPreferences. Each property reads through
 * readPref with its own default and writes through writePref under its own key. The preferences
 * are created lazily on first access, so the context is kept until then.
 */
package app.prefs.settings

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.model.entity.ColorTheme
import app.model.entity.input.InputMethod
import app.prefs.PreferenceStore

class SettingsStore(applicationContext: Context) : PreferenceStore(), SettingsSource {

    override val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(applicationContext)
    }

    /**
     * Video over Wi-Fi defaults to off, while sound, video and autoplay default to on.
     */
    override var isVideoWifiEnabled: Boolean
        get() = readPref(KEY_VIDEO_WIFI, false)
        set(value) {
            writePref(KEY_VIDEO_WIFI, value)
        }

    override var isSoundEnabled: Boolean
        get() = readPref(KEY_SOUND, true)
        set(value) {
            writePref(KEY_SOUND, value)
        }

    override var isVideoEnabled: Boolean
        get() = readPref(KEY_VIDEO, true)
        set(value) {
            writePref(KEY_VIDEO, value)
        }

    // Enum settings are stored by their ordinal
    override var quizControllerInput: InputMethod
        get() = InputMethod.values()[readPref(KEY_QUIZ_CONTROLLER_INPUT, 0)]
        set(value) {
            // The getter indexes InputMethod.values() with the stored number, and the first
            // constant is used when nothing is stored. Reordering the constants changes which
            // value an existing stored number maps to. A stored number that is too large makes the
            // getter throw.
            writePref(KEY_QUIZ_CONTROLLER_INPUT, value.ordinal)
        }

    override var isAutoPlay: Boolean
        get() = readPref(KEY_AUTOPLAY, true)
        set(value) {
            writePref(KEY_AUTOPLAY, value)
        }

    override var colorTheme: ColorTheme.ThemeColor
        get() = ColorTheme.ThemeColor.values()[readPref(KEY_COLOR_THEME, 0)]
        set(value) {
            // The theme uses the same ordinal rule, and the first ThemeColor constant is the
            // default.
            writePref(KEY_COLOR_THEME, value.ordinal)
        }

    /**
     * Always false, so this store never reports the settings as locked.
     */
    override val isLocked: Boolean
        get() = false

    companion object {

        /**
         * Every key except the quiz input key is a public constant.
         */
        const val KEY_VIDEO_WIFI = "key_video_enable_wifi"
        const val KEY_SOUND = "key_sound"
        const val KEY_VIDEO = "key_video_enable"

        private const val KEY_QUIZ_CONTROLLER_INPUT = "key_quiz_controller_input"

        const val KEY_AUTOPLAY = "key_auto_play"

        const val KEY_COLOR_THEME = "key_color_theme"
    }
}
