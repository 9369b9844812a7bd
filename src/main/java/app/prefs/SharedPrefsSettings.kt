/*
 * Persists app settings as typed properties over the default SharedPreferences, mapping each
 * property to one key string in the companion object. Getters and setters go through readPref and
 * writePref. Enum properties are stored as their ordinal Int and rebuilt by indexing values(). The
 * count setter has side effects: it sets isRate at 25, bumps a per-day counter through
 * setCountPerDay, and re-shows the account and refer reminders at every multiple of 300. setDay
 * zeroes that per-day counter when the day changes, and resetSettings writes back a chosen subset
 * of values.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.auth.state.AuthState
import app.ui.flow.ReminderChoice
import app.ui.flow.lock.LockStatus
import app.ui.flow.lock.ProtectionState

/**
 * PreferenceStore supplies the read and write helpers and SettingsStore the property contract. The
 * one preferences property below fulfils the abstract member of both.
 */
class SharedPrefsSettings(private val applicationContext: Context) : PreferenceStore(), SettingsStore {

    /**
     * Created on the first property access and reused afterwards. getDefaultSharedPreferences
     * returns the app-wide default file, so other code using that file sees the same keys.
     */
    override val preferences: SharedPreferences by lazy {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(applicationContext)
    }

    /**
     * The default 5 is also the value resetSettings writes back.
     */
    override var practiceQuizCount: Int
        get() = readPref(KEY_PRACTICE_QUIZ, 5)
        set(value) = writePref(KEY_PRACTICE_QUIZ, value)

    override var isActiveTopicTip: Boolean
        get() = readPref(KEY_ACTIVE_TOPIC_TIP, true)
        set(value) = writePref(KEY_ACTIVE_TOPIC_TIP, value)

    override var isQuizDisplayProtection: Boolean
        get() = readPref(KEY_QUIZ_DISPLAY_PROTECTION, false)
        set(value) = writePref(KEY_QUIZ_DISPLAY_PROTECTION, value)

    override var numPassword: String
        get() = readPref(KEY_NUM_PASSWORD, "")
        set(value) = writePref(KEY_NUM_PASSWORD, value)

    /**
     * Stored as the enum ordinal, falling back to ordinal 1 when unset. A saved ordinal past the
     * end of values() throws ArrayIndexOutOfBoundsException, so reordering or removing
     * ProtectionState constants changes or breaks what stored data reads as.
     */
    override var protectionState: ProtectionState
        get() = ProtectionState.values()[readPref(KEY_PROTECTION_STATE, 1)]
        set(value) = writePref(KEY_PROTECTION_STATE, value.ordinal)

    override var isGiveItTry: Boolean
        get() = readPref(KEY_GIVE_IT_TRY, true)
        set(value) = writePref(KEY_GIVE_IT_TRY, value)

    /**
     * Ordinal-backed with default ordinal 0. The count setter switches it to DISPLAY at every
     * multiple of 300 unless it is NEVER.
     */
    override var account: ReminderChoice
        get() = ReminderChoice.values()[readPref(KEY_ACCOUNT, 0)]
        set(value) = writePref(KEY_ACCOUNT, value.ordinal)

    override var isPromoSent: Boolean
        get() = readPref(KEY_PROMO_SENT, false)
        set(value) = writePref(KEY_PROMO_SENT, value)

    override var firebasePushToken: String
        get() = readPref(KEY_PUSH_ID, "")
        set(value) = writePref(KEY_PUSH_ID, value)

    /**
     * While the key is unset, the default is recomputed on every read: with count at 6 this reads
     * true, at 5 false. Once written, the stored value wins.
     */
    override var isClapTip: Boolean
        get() = readPref(KEY_CLAP_TIP, count > 5)
        set(value) = writePref(KEY_CLAP_TIP, value)

    override var isVideoTip: Boolean
        get() = readPref(KEY_VIDEO_TIP, true)
        set(value) = writePref(KEY_VIDEO_TIP, value)

    override var isDialogHint: Boolean
        get() = readPref(KEY_DIALOG_HINT, true)
        set(value) = writePref(KEY_DIALOG_HINT, value)

    /**
     * Also set to true by the count setter when count becomes exactly 25.
     */
    override var isRate: Boolean
        get() = readPref(KEY_RATE, false)
        set(value) = writePref(KEY_RATE, value)

    override var isNewlyRecordTip: Boolean
        get() = readPref(KEY_NEWLY_RECORD_TIP, true)
        set(value) = writePref(KEY_NEWLY_RECORD_TIP, value)

    /**
     * Ordinal-backed with default ordinal 1. setCountPerDay moves it to DISPLAY above 100 answers
     * a day, or to LATER when the counter is reset to 0.
     */
    override var rest: ReminderChoice
        get() = ReminderChoice.values()[readPref(KEY_REST, 1)]
        set(value) = writePref(KEY_REST, value.ordinal)

    override var isDialogTip: Boolean
        get() = readPref(KEY_DIALOG_TIP, true)
        set(value) = writePref(KEY_DIALOG_TIP, value)

    /**
     * Reading is plain, but every write runs the steps below in order before the new count is
     * stored.
     */
    override var count: Int
        get() = readPref(KEY_COUNT, 0)
        set(value) {
            // The block groups the rating check and the per-day increment. Both run on every set,
            // whatever the value.
            with(value) {

                when (value) {
                    // Only the exact value 25 triggers this, so a jump from 24 to 26 in one set
                    // skips it. Nothing here clears isRate again.
                    25 -> isRate = true
                }

                // Read straight from its key because the per-day count has no property. Every
                // count set adds one, including count = 0 from resetSettings. A stored 100 becomes
                // 101, which makes setCountPerDay show the rest reminder.
                val countPerDay = readPref(KEY_COUNT_PER_DAY, 0)

                setCountPerDay(countPerDay.inc())

            }

            val display = ReminderChoice.DISPLAY
            val never = ReminderChoice.NEVER

            // every 300 answers the account and refer reminders show again unless turned off for good
            when (value % 300) {

                // 0 also matches, so count = 0 puts both reminders back to DISPLAY unless they are
                // NEVER. 600 matches; 601 does not.
                0 -> {
                    if (account != never)
                        account = display

                    if (refer != never)
                        refer = display
                }
            }

            // Written last, so during the side effects above the getter still returns the previous
            // count.
            writePref(KEY_COUNT, value)
        }

    override var isRedeemLockCode: Boolean
        get() = readPref(KEY_REDEEM_LOCK_CODE, false)
        set(value) = writePref(KEY_REDEEM_LOCK_CODE, value)

    // past 100 answers a day the rest reminder shows again unless turned off; a new day resets it
    fun setCountPerDay(countPerDay: Int) {

        // Values from 1 to 100 leave rest unchanged. Above 100, every call sets DISPLAY again, so
        // a LATER choice is replaced on the next answer of that day.
        when {
            countPerDay > 100 -> {
                if (rest != ReminderChoice.NEVER)
                    rest = ReminderChoice.DISPLAY
            }
            // Unlike the branch above, this sets LATER even when rest is NEVER, so a day change
            // clears a NEVER choice.
            countPerDay == 0 -> {
                rest = ReminderChoice.LATER
            }

        }

        // Stored after the reminder update, whichever branch ran. In this class only the count
        // setter and setDay call this.
        writePref(KEY_COUNT_PER_DAY, countPerDay)
    }

    override var refer: ReminderChoice
        get() = ReminderChoice.values()[readPref(KEY_REFER, 0)]
        set(value) = writePref(KEY_REFER, value.ordinal)

    override var quizTimer: Long
        get() = readPref(KEY_QUIZ_TIMER, 0L)
        set(value) = writePref(KEY_QUIZ_TIMER, value)

    override var answer: Long
        get() = readPref(KEY_ANSWER, 0)
        set(value) = writePref(KEY_ANSWER, value)

    override var authToken: String
        get() = readPref(KEY_AUTH_TOKEN, "")
        set(value) = writePref(KEY_AUTH_TOKEN, value)

    /**
     * Ordinal-backed with default ordinal 0. The same ordering rule as protectionState applies to
     * LockStatus.
     */
    override var lockerState: LockStatus
        get() {
            return LockStatus.values()[readPref(KEY_LOCKER_STATE, 0)]
        }
        set(value) {
            writePref(KEY_LOCKER_STATE, value.ordinal)
        }

    /**
     * Ordinal-backed with default ordinal 1. resetSettings writes UNAUTHORIZED here.
     */
    override var state: AuthState
        get() {
            return AuthState.values()[readPref(KEY_AUTH_STATE, 1)]
        }
        set(value) {
            writePref(KEY_AUTH_STATE, value.ordinal)
        }
    override var isQuizBypassTip: Boolean
        get() = readPref(KEY_QUIZ_BYPASS_TIP, true)
        set(value) = writePref(KEY_QUIZ_BYPASS_TIP, value)

    /**
     * The default 1 matches the value resetSettings writes back.
     */
    override var quizCount: Int
        get() = readPref(KEY_QUIZ_COUNT, 1)
        set(value) = writePref(KEY_QUIZ_COUNT, value)

    override var welcomeCount: Int
        get() = readPref(KEY_WELCOME_COUNT, 0)
        set(value) = writePref(KEY_WELCOME_COUNT, value)

    override var countCorrectAnswered: Long
        get() = readPref(KEY_COUNT_CORRECT_ANSWERED, 0)
        set(value) = writePref(KEY_COUNT_CORRECT_ANSWERED, value)

    override var isConnection: Boolean
        get() = readPref(KEY_CONNECTION, false)
        set(value) = writePref(KEY_CONNECTION, value)

    override var email: String
        get() = readPref(KEY_EMAIL, "")
        set(value) = writePref(KEY_EMAIL, value)

    override var code: String
        get() = readPref(KEY_CODE, "")
        set(value) = writePref(KEY_CODE, value)

    override var isTerms: Boolean
        get() = readPref(KEY_TERMS, false)
        set(value) = writePref(KEY_TERMS, value)

    override var settingClickCount: Boolean
        get() = readPref(KEY_SETTING_CLICK_COUNT, false)
        set(value) = writePref(KEY_SETTING_CLICK_COUNT, value)

    override var isVideoQuestionTip: Boolean
        get() = readPref(KEY_VIDEO_QUESTION_TIP, true)
        set(value) = writePref(KEY_VIDEO_QUESTION_TIP, value)

    override var playerId: String
        get() = readPref(KEY_PLAYER_ID, "")
        set(value) = writePref(KEY_PLAYER_ID, value)

    override var userId: String
        get() = readPref(KEY_USER_ID, "")
        set(value) = writePref(KEY_USER_ID, value)


    /**
     * Any difference from the last stored day, in either direction, zeroes the per-day counter and
     * sets rest to LATER through setCountPerDay. With no stored day the cached value is 0, so a
     * first call with a nonzero day also resets. Call this before counting a new day's answers;
     * otherwise the first increments land on the old day's counter and are then wiped.
     */
    override fun setDay(day: Int) {

        val cachedDay = readPref(KEY_DAY, 0)

        if (day != cachedDay)
            setCountPerDay(0)

        // Stored after the comparison so the next call compares against this day.
        writePref(KEY_DAY, day)
    }

    /**
     * Writes through the property setters, so their side effects run too. Keys not written here
     * keep their stored values, for example code, lockerState, isPromoSent, the stored day and
     * most tip flags.
     */
    override fun resetSettings() {
        userId = ""
        playerId = ""
        numPassword = ""
        email = ""
        // Besides storing 0, this adds one to the per-day counter and, since 0 % 300 is 0, sets
        // account and refer to DISPLAY unless they are NEVER.
        count = 0
        isRate = false
        isConnection = false
        welcomeCount = 0
        quizCount = 1
        quizTimer = 0
        isDialogHint = true
        isQuizBypassTip = true
        countCorrectAnswered = 0
        protectionState = ProtectionState.UNLOCKED
        state = AuthState.UNAUTHORIZED
        practiceQuizCount = 5
        // KEY_CONNECT_TIP and KEY_QUIZ_CONTROLLER_INPUT have no property in this class, so they
        // are written directly with the helper.
        writePref(KEY_CONNECT_TIP, true)
        isVideoQuestionTip = true
        firebasePushToken = ""
        authToken = ""
        isRedeemLockCode = false
        writePref(KEY_QUIZ_CONTROLLER_INPUT,0)
    }

    /**
     * These strings are the persisted key names. Renaming one makes its property read its default
     * and leaves the old value behind in the file. Two properties sharing one string would
     * overwrite each other. Constant names and strings need not match, as KEY_PUSH_ID shows.
     */
    companion object {

        private const val KEY_QUIZ_TIMER = "key_quiz_timer"
        private const val KEY_ANSWER = "key_answer"
        private const val KEY_WELCOME_COUNT = "key_welcome_count"
        private const val KEY_VIDEO_TIP = "key_video_tip"
        private const val KEY_QUIZ_BYPASS_TIP = "key_quiz_bypass_tip"
        private const val KEY_QUIZ_CONTROLLER_INPUT = "key_quiz_controller_input"
        private const val KEY_DIALOG_TIP = "key_dialog_tip"
        private const val KEY_DIALOG_HINT = "key_dialog_hint"
        private const val KEY_CLAP_TIP = "key_clap_tip"
        private const val KEY_NEWLY_RECORD_TIP = "key_newly_record_tip"
        private const val KEY_CONNECTION = "key_connection"
        private const val KEY_CONNECT_TIP = "key_connect_tip"
        private const val KEY_LOCKER_STATE = "key_locker_state"
        private const val KEY_AUTH_STATE = "key_auth_state"
        private const val KEY_PLAYER_ID = "key_player_id"
        private const val KEY_USER_ID = "key_user_id"
        private const val KEY_NUM_PASSWORD = "key_num_password"
        private const val KEY_QUIZ_DISPLAY_PROTECTION = "key_quiz_display_protection"
        private const val KEY_PROTECTION_STATE = "key_protection_state"
        private const val KEY_TERMS = "key_terms"
        private const val KEY_CODE = "key_code"
        private const val KEY_RATE = "key_rate"
        private const val KEY_REDEEM_LOCK_CODE = "key_redeem_lock_code"
        private const val KEY_REFER = "key_refer"
        private const val KEY_EMAIL = "key_email"
        private const val KEY_PROMO_SENT = "key_promo_sent"
        private const val KEY_COUNT_CORRECT_ANSWERED = "key_count_correct_answered"
        private const val KEY_COUNT = "key_count"
        private const val KEY_PRACTICE_QUIZ = "key_practice_quiz_count"
        private const val KEY_ACTIVE_TOPIC_TIP = "key_active_topic_tip"
        private const val KEY_COUNT_PER_DAY = "key_count_per_day"
        private const val KEY_DAY = "key_day"
        private const val KEY_ACCOUNT = "key_account"
        private const val KEY_REST = "key_rest"
        private const val KEY_PUSH_ID = "key_firebase_push_token"
        private const val KEY_AUTH_TOKEN = "key_auth_token"
        private const val KEY_VIDEO_QUESTION_TIP = "key_video_question_tip"
        private const val KEY_GIVE_IT_TRY = "key_give_it_try"

        private const val KEY_QUIZ_COUNT = "key_quiz_count"
        private const val KEY_SETTING_CLICK_COUNT = "key_setting_click_count"

    }
}
