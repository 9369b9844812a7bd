package app.course

import app.auth.state2.AuthState
import app.databinding.ErrorState
import app.rating.list.RateViewHolder

class RateClickAdapter(private val viewModel: HomeCourseViewModel) :
    (RateViewHolder.Type, Boolean) -> Unit {
    override fun invoke(state: RateViewHolder.Type, accepted: Boolean) {
        viewModel.prefs.setRatingRequested(false)
        viewModel.clearMessages()
        if (accepted) when (state) {
            RateViewHolder.Type.Google -> viewModel.postEvent(AuthState.SignedIn)
            RateViewHolder.Type.Store -> viewModel.postErrorMessage(ErrorState.Message())
            else -> {}
        }
    }
}
