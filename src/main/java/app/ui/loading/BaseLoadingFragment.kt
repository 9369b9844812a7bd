package app.ui.loading

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.base.fragment.BaseFragment
import app.ui.binding.QuizFooterBaseBinding
import com.edplus.times.tables.R
import kotlinx.coroutines.delay

abstract class BaseLoadingFragment : BaseFragment<QuizFooterBaseBinding>(R.layout.fragment_loading) {
  private val delayMillis = 500L

  /**
   * Enabled from the start, so every back press is consumed with no action.
   */
  private val backPressCallback = BackPressCallback(true)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Registered with the view lifecycle, so back is swallowed only while this view exists.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    binding.skipButton.setOnClickListener { finishActivity() }

    launchScoped {
      // Finish on its own once the delay has passed
      delay(loadingDelay())
      finishActivity()
    }

    launchScoped {
      // Offer the skip button after twice the delay
      delay(loadingDelay() * 2)
      // With the default 500 ms this is 1000 ms, after the automatic finish at 500 ms.
      binding.skipButton.visibility = View.VISIBLE
    }
  }

  /**
   * Overriding scales both timers: finish after this delay, skip button after twice it.
   */
  open fun loadingDelay(): Long = delayMillis

  abstract fun finishActivity()

  override fun releaseResources() {
    // No resources to release
  }

  override fun onDestroyView() {
    super.onDestroyView() // releaseResources() happens last
    releaseResources()
  }

  private class BackPressCallback(enable: Boolean) : OnBackPressedCallback(enable) {
    override fun handleOnBackPressed() {
      // Disable back pressed on this screen
    }
  }
}
