/*
 * Combines AppSettings and LockSettings into one contract with the app's counters, tip flags,
 * reminder choices and account fields, plus a reset and a day update.
 */
package app.prefs

import android.content.SharedPreferences
import app.ui.flow.ReminderChoice

interface SettingsStore : AppSettings, LockSettings {
    var practiceQuizCount: Int
    var isActiveTopicTip: Boolean
    var isGiveItTry: Boolean
    var count: Int
    var rest: ReminderChoice
    var account: ReminderChoice
    var code: String
    var firebasePushToken: String
    var email: String
    var welcomeCount: Int
    var quizTimer: Long
    var quizCount: Int
    var answer: Long
    var isPromoSent: Boolean
    var isConnection: Boolean
    var countCorrectAnswered: Long
    var refer: ReminderChoice
    var isRate: Boolean
    var isClapTip: Boolean
    var isNewlyRecordTip: Boolean
    var isQuizBypassTip: Boolean
    var isDialogHint: Boolean
    var isDialogTip: Boolean
    var isVideoTip: Boolean
    var isVideoQuestionTip: Boolean
    var isRedeemLockCode: Boolean
    var isTerms: Boolean
    var settingClickCount: Boolean

    /**
     * Gives callers the raw SharedPreferences. In SharedPrefsSettings, a single property satisfies
     * both this member and PreferenceStore's abstract one.
     */
    val preferences: SharedPreferences

    fun resetSettings()
    fun setDay(day: Int)
}
