package app.answer.state

import androidx.annotation.StringRes
import com.edplus.times.tables.R

/** Stages of choosing a lock pattern, with the header each shows (written from LockSetupFragment). */
enum class LockStage(@StringRes val headerMessage: Int, val isStealth: Boolean = false) {
    Introduction(R.string.locker_helper_patter),
    HelpScreen(R.string.locker_helper_patter),
    ChoiceTooShort(R.string.lockpattern_too_short),
    FirstChoiceValid(R.string.lockpattern_pattern_entered),
    NeedToConfirm(R.string.lockpattern_need_to_confirm),
    ConfirmWrong(R.string.lockpattern_confirm_wrong),
    ChoiceConfirmed(R.string.password_set_success),
}
