/*
 * Picks at most one study prompt to show, based on where the stored study count falls in a
 * repeating 300-step cycle, and returns it in a list. getBadges runs on the IO dispatcher and
 * reads the count and per-prompt flags from the settings store. The account, referral and rest
 * prompts are offered only when their stored choice equals ReminderChoice.DISPLAY. The rate and
 * connection prompts depend on boolean flags instead.
 */
package app.data.repository2

import app.data.repository.BadgeSource
import app.model.entity.NoticeType
import app.model.entity.StudyMessage
import app.prefs.SettingsStore
import app.ui.flow.ReminderChoice
import com.edplus.times.tables.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository that provides the study messages to show
 *
 * @param preference Study message flow and settings
 */
class IStudyMessageRepository(
        private val preference: SettingsStore
) : BadgeSource {

    override suspend fun getBadges() = withContext(Dispatchers.IO) {
        val notices = mutableListOf<StudyMessage>()
        val now = ReminderChoice.DISPLAY
        // The study count cycles through 300 steps; each range picks one kind of message
        val number = preference.count % 300
        // Values 0..19, 101..124 and 150..299 all fall to the rest prompt. For example, a count of
        // 427 gives 127, which selects the referral prompt.
        val notice = when (number) {
            in 20..39 ->
                FirebaseAuth.getInstance().currentUser.let { user ->
                    if (user != null && user.isAnonymous && now == preference.account) StudyMessage(
                            NoticeType.ACCOUNT, R.string.study_item_create_account_title,
                            R.string.study_item_create_account_description,
                            R.string.study_item_create_account_accept,
                            R.string.study_item_create_account_cancel
                    ) else null
                }

            in 40..74 ->
                if (preference.isConnection) StudyMessage(
                        NoticeType.CONNECTION, R.string.study_item_connection_title,
                        R.string.study_item_connection_description,
                        R.string.study_item_connection_accept,
                        R.string.study_item_connection_cancel
                ) else null

            in 75..100 -> preference.isRate
                .takeIf { it }?.let {
                    // Built only when isRate is true, because takeIf turns false into null and the
                    // let block is skipped.
                    StudyMessage(
                            NoticeType.RATE, R.string.rate_title,
                            R.string.rate_title,
                            R.string.rate_accept,
                            R.string.rate_cancel
                    )
                }

            in 125..149 ->
                if (now == preference.refer) StudyMessage(
                        NoticeType.REFERER, R.string.study_item_refer_title,
                        R.string.study_item_refer_description,
                        R.string.study_item_refer_accept,
                        R.string.study_item_refer_cancel
                ) else null

            else ->
                if (now == preference.rest) StudyMessage(
                        NoticeType.REST, R.string.study_item_rest_title,
                        R.string.study_item_rest_description,
                        R.string.study_item_rest_accept,
                        R.string.study_item_rest_cancel
                ) else null
        }
        // A null result leaves the list empty, so callers get either zero or one item.
        notice?.let { notices.add(notice) }
        notices
    }

    companion object
}
