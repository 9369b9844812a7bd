/*
 * Shows the welcome screen, whose header is arranged by a theme type and whose language icons are
 * toggled by a flag, both observed from the view model. The companion holds private extension
 * functions on WelcomeFragment, called from onViewReady observers, that change views in the
 * binding. Those observers only start after onViewCreated has set the presenter and underlined the
 * title.
 */
package com.sellenia.edlock.presentation.ui.auth.welcome

import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ActionBarBinding
import app.base.fragment.BaseViewModelFragment
import app.theme.ThemeType
import presentation.ui.auth.welcome.WelcomeViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.android.ui.ext.setImageRes

class WelcomeFragment : BaseViewModelFragment<ActionBarBinding, WelcomeViewModel>(R.layout.fragment_welcome) {

    private val viewModel by viewModel<WelcomeViewModel>()

    override val screenViewModel: WelcomeViewModel get() = viewModel

    companion object {
        /**
         * Kept as a private extension so it can use the fragment's binding and resources. WALLPAPER
         * shows the wallpaper with the 36 title size, and THEME shows the logo with the 25 title
         * size.
         */
        private fun WelcomeFragment.applyLayoutMode(theme: ThemeType) = when (theme) {
            ThemeType.WALLPAPER -> binding.apply {
                closeIcon.setImageRes(R.drawable.ic_close_blue)
                closeIcon.visibility = View.VISIBLE
                iconRight.visibility = View.GONE
                // getDimension already returns pixels, so COMPLEX_UNIT_PX stops the size from
                // being scaled a second time, as the default SP unit would do.
                badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_welcome_title_36))
            }
            ThemeType.THEME   -> binding.apply {
                closeIcon.visibility = View.GONE
                iconRight.visibility = View.VISIBLE
                // The params are cast, edited and then assigned back, because changing the bias
                // alone does not re-lay out the view. A bias of 0.5 centres the icon between its
                // horizontal constraints.
                val params = iconRight.layoutParams as ConstraintLayout.LayoutParams
                params.horizontalBias = 0.5F
                iconRight.layoutParams = params
                badgeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_welcome_title_25))
            }
        }

        /**
         * iconCenter and iconLeft always share one visibility, so the language controls appear or
         * vanish together.
         */
        private fun WelcomeFragment.setLanguageVisible(enable: Boolean) = binding.apply {
            if (enable) {
                iconCenter.visibility = View.VISIBLE
                iconLeft.visibility = View.VISIBLE
            } else {
                iconCenter.visibility = View.GONE
                iconLeft.visibility = View.GONE
            }
        }
    }

    override fun releaseResources() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPresenter(screenViewModel)
        binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onViewReady() {
        // Each new theme value reapplies the whole layout mode, so a later change from the view
        // model switches the header in place.
        screenViewModel.backgroundState.observe(viewLifecycleOwner) { applyLayoutMode(it) }
        screenViewModel.initialFlagState.observe(viewLifecycleOwner) { setLanguageVisible(it) }
    }
}
