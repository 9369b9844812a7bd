/*
 * Shows the splash layout, asks the shared user view model to load the current player, and
 * switches off the host's navigation drawer. Errors go through the fragment-scoped
 * SplashViewModel, exposed as screenViewModel. UserViewModel is shared with the host activity, so
 * the player it loads outlives this screen.
 */
package com.sellenia.edlock.presentation.ui.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.fragment.BaseViewModelFragment
import app.base.model.ErrorHandlingViewModel
import app.main.DrawerNavigator
import app.splash.SplashViewModel
import app.user.UserViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SplashFragment : BaseViewModelFragment<ViewDataBinding, ErrorHandlingViewModel>(R.layout.fragment_splash) {

    private val presenter: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<SplashViewModel>() }
    /**
     * Shared with the host activity rather than scoped to this fragment, so later screens read the
     * same loaded player.
     */
    private val viewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<UserViewModel>() }

    override val screenViewModel: ErrorHandlingViewModel
        get() = presenter
    private var listener: DrawerNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement DrawerNavigator leaves listener null, and the drawer call
        // in onViewCreated is then skipped.
        if (context is DrawerNavigator) listener = context
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to an activity it has left.
        listener = null
    }

    override fun releaseResources() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchCurrentPlayer()
        listener?.setDrawerEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
