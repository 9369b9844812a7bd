/*
 * Click handler that holds one ThemeDialogFragment and dismisses it on click.
 */
package app.theme.dialog

import android.view.View

import com.sellenia.edlock.component.quiz.theme.ThemeDialogFragment

/**
 * 对话框关闭监听器
 * 点击时，此监听器负责关闭主题选择对话框
 *
 * @property dialog 需要被关闭的主题选择对话框DialogFragment
 */
class ThemeDismissListener(
    private val dialog: ThemeDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is not used.
        dialog.dismiss()
    }

}
