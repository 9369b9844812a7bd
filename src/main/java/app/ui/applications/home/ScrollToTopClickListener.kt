package app.ui.applications.home

import android.view.View
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

class ScrollToTopClickListener(private val appSelectionListener: ApplicationsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The clicked view is ignored; every click calls m0(0).
        appSelectionListener.binding.recyclerView.m0(0)
    }
}
