package app.ui.clap

import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import app.feedback2.FeedbackSettingsObserver
import app.task.ViewUtils
import com.wajahatkarim3.clapfab.ClapFAB

/**
 * Handles All Clap button related operations.
 */
class ClapHandler(

        private val clapFab: ClapFAB,
        private val onCountChanged: (count: Int) -> Unit,
        private val soundServiceProvider: FeedbackSettingsObserver

) : ClapFAB.a {

    /**
     * Claps in the current burst; reported and cleared when the reset timer ends.
     */
    private var clapCount: Int = 0

    private var lastCount: Int = 0

    private var timer: ResetTimer? = null

    var idle: Boolean = false

    /**
     * While the listener is attached, lastCount holds a value no count can reach, then it starts
     * from 0.
     */
    init {
        idle = true
        lastCount = clapFab.maxCount + 1
        clapFab.setClapListener(this)
        lastCount = 0
        resetDemo()
    }

    override fun a(clapFab: ClapFAB, count: Int, fromUser: Boolean) {
        // Only a changed count counts as a clap, so a repeated report of the same count plays no
        // sound.
        if(lastCount != count) {
            //Play clap sound
            soundServiceProvider.feedbackPlayer?.playCorrect();
            idle = false;
            clapCount ++;
            // Each clap restarts the 1.5 s timer, so close taps form one burst: three taps 0.5 s
            // apart give one onCountChanged(3), 1.5 s after the last.
            timer?.cancel();
            timer = ResetTimer();
            lastCount = count;
            timer?.start();
            updateTotalCount(this.clapFab.totalCount + 1);
        }
    }

    private fun resetDemo() {
        clapFab.setClapCount(0)
        clapFab.fabDemoClap.setImageDrawable(clapFab.d(clapFab.x))
        ViewUtils.setBackgroundTint(clapFab.fabDemoClap, ColorStateList.valueOf(ContextCompat.getColor(clapFab.context, clapFab.z)))

        clapCount = 0
    }

    private fun onTimerFinished(){
        // An empty burst is not reported.
        if (clapCount != 0)
            onCountChanged(clapCount);

        clapCount = 0
        idle = true
    }

    /**
     * A total of zero or less hides the label.
     */
    fun updateTotalCount(totalCount:Int) {
        if (totalCount> 0){
            clapFab.txtTotalCount.visibility = View.VISIBLE;
            clapFab.setTotalClapCount(totalCount);
        } else {
            clapFab.txtTotalCount.visibility = View.GONE;
        }
    }

    /**
     * Only onFinish matters; the 1000 ms tick interval is unused.
     */
    inner class ResetTimer : CountDownTimer(1500L, 1000L) {

        override fun onTick(p0: Long) {
        }

        override fun onFinish() {
            onTimerFinished()
        }
    }
}
