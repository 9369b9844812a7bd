package app.media.player

/**
 * Quiz操作接口
 */
interface QuizControls {
    
    /**
     * 继续Quiz
     */
    fun resumeQuiz()
    
    /**
     * 开始Quiz
     */
    fun startQuiz()
    
    /**
     * 重新尝试
     */
    fun retry()
    
    /**
     * 显示答案
     */
    fun displayAnswer()
    
    /**
     * 切换下一个问题
     */
    fun nextQuestion()
}
