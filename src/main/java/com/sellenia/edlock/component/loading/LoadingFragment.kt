/*
 * Loading screen that, when done, sends the quiz-success broadcast through the hosting activity
 * and then closes that activity.
 */
package com.sellenia.edlock.component.loading

import app.ui.loading.BaseLoadingFragment
import app.utils.sendQuizSuccessBroadcast

class LoadingFragment : BaseLoadingFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun finishActivity() {
        // With no attached activity, neither the broadcast nor finish happens.
        activity?.run {
            sendQuizSuccessBroadcast(this)
            finish()
        }
    }

    override fun releaseResources() {
    }

}
