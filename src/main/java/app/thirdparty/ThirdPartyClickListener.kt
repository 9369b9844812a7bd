/*
 * On click, posts ErrorState.ProfileStateFalse(false) to the fragment's screen view model.
 */
package app.thirdparty

import android.view.View
import app.databinding.ErrorState
import com.sellenia.edlock.component.third.ThirdPartyAppFragment

class ThirdPartyClickListener(private val fragment: ThirdPartyAppFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.screenViewModel.postDirection(ErrorState.ProfileStateFalse(false))
    }
}
