/*
 * Rating click handler that always clears the rate flag and messages, then posts an event for RATE
 * or a direction for FEEDBACK.
 */
package app.course

import app.auth.state2.AuthState
import app.databinding.ErrorState
import app.rating.list.RateViewHolder

class RateClickAdapter(private val viewModel: HomeCourseViewModel) :
    (RateViewHolder.RateState, Boolean) -> Unit {
    override fun invoke(state: RateViewHolder.RateState, accepted: Boolean) {
        viewModel.prefs.isRate = false
        viewModel.clearMessages()
        // A decline, or any other state, posts nothing further.
        if (accepted) when (state) {
            RateViewHolder.RateState.RATE -> viewModel.postEvent(AuthState.SignedIn)
            RateViewHolder.RateState.FEEDBACK -> viewModel.postDirection(ErrorState.Message())
            else -> {}
        }
    }
}
