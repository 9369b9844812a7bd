package app.media.player

/**
 * Quiz操作接口
 */
interface QuizControls {
    
    /**
     * 出错时调用
     */
    fun onSubmit()
    
    /**
     * 播放时调用
     */
    fun onRetry()
    
    /**
     * 暂停时调用
     */
    fun onSkip()
    
    /**
     * 播放结束时调用
     */
    fun onComplete()
    
    /**
     * 加载或缓冲时调用
     */
    fun onCancel()
}
