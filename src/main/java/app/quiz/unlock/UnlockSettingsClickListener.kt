/*
 * Click handler that writes straight into a QuizUnlockFragment's state on each click: its current
 * action, its tip text and its pin store's bypass-tip flag.
 */
package app.quiz.unlock

import android.view.View

import com.edplus.times.tables.R
import com.sellenia.edlock.component.quiz.unlock.QuizUnlockFragment
import com.sellenia.edlock.component.quiz.unlock.UnlockAction
import com.sellenia.edlock.component.quiz.unlock.unlockQuizTip

/**
 * 设置按钮点击监听器
 *
 * 点击后将解锁动作切换为设置，并显示解锁提示。
 */
class UnlockSettingsClickListener(
    private val fragment: QuizUnlockFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.currentAction = UnlockAction.SETTINGS
        fragment.binding.unlockQuizTip.text = fragment.getString(R.string.unlock_tip_hint)
        // Set to false on every click, whatever its prior value.
        fragment.pinStore.isQuizBypassTip = false
    }
}
