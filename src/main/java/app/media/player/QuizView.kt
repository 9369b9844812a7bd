/*
 * Declares what a quiz view implements: it takes a QuizControls listener, shows status, unlock
 * results, hints and messages, attaches or detaches an Android View, and follows lifecycle calls.
 */
package app.media.player

import android.view.View

/**
 * Quiz的View接口
 */
interface QuizView {

    /**
     * 设置控制监听
     * @see QuizControls
     */
    fun setControls(controls: QuizControls)
    
    /**
     * 刷新视图
     */
    fun refresh()

    /**
     * Takes a prompt text and a pause flag together in one call.
     */
    fun updateStatus(stepPrompt: String, pause: Boolean)

    fun onUnlockSuccess()

    fun onUnlockFailed()

    fun showHint()

    fun showMessage(prompt: String)

    /**
     * 关联视图
     */
    fun attachView(view: View)

    /**
     * 解除视图关联
     */
    fun detachView(view: View)

    /**
     * 暂停时调用
     */
    fun onPause()

    /**
     * 恢复时调用
     */
    fun onResume()

    /**
     * 启动时调用
     */
    fun onStart()

    /**
     * 停止时调用
     */
    fun onStop()
}
