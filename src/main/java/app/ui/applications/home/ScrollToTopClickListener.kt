package app.ui.applications.home

import android.view.View
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

class ScrollToTopClickListener(private val appSelectionListener: ApplicationsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is ignored; every click calls smoothScrollToPosition(0).
        appSelectionListener.binding.recyclerView.smoothScrollToPosition(0)
    }
}
