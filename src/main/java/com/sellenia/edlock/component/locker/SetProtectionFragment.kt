/*
 * Lock setup screen where the user chooses a pattern or a PIN, supplying the base
 * LockSetupFragment with its pattern view, pin pad, toggle buttons and header text. Back press,
 * closing the page and onFirstEvent all mark protection as SKIPPED and go to the applications
 * screen. Finishing setup goes to the same screen without changing that state. Presenter bindings
 * are attached on resume and cleared on pause.
 */
package com.sellenia.edlock.component.locker

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.account.ui.LockSetupFragment
import app.navigation.command.NavigationCommand
import app.ui.flow.lock.ProtectionState
import app.ui.binding.LockPatternBinding
import app.ui.binding.NumberPadBaseBinding
import app.ui.callback2.PageClosedListener
import app.core.common.feature.locker.SetProtectionFragmentDirections
import com.sellenia.edlock.component.widget.LockPatternView
import com.edplus.times.tables.R
import com.google.android.material.button.MaterialButton

@SuppressLint("ClickableViewAccessibility")
class SetProtectionFragment : LockSetupFragment<LockPatternBinding>(R.layout.fragment_set_protection),
    PageClosedListener {

    /**
     * Enabled from creation and registered against the view lifecycle, so it is removed together
     * with the view.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onSkip()
        }
    }

    /**
     * On finger down, the parent is stopped from intercepting the gesture so that drawing a
     * pattern is not taken over by scrolling. Returning false lets the pattern view still handle
     * the event.
     */
    private fun disableRootTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            binding.root.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }

    fun onSkip() {
        // Written before navigating, so the next screen sees the skipped state.
        getLockSettings().protectionState = ProtectionState.SKIPPED
        val action = SetProtectionFragmentDirections.actionSetProtectionFragmentToApplicationsFragment()
        handleCommand(NavigationCommand.Direction(action))
    }

    override fun onPageClosed() {
        onSkip()
    }

    override fun onFirstEvent() = onSkip()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        binding.patternView.setOnTouchListener(::disableRootTouch)

        // Assignment replaces all existing paint flags rather than adding underline to them.
        binding.messageText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onSetupFinished() {
        val action = SetProtectionFragmentDirections.actionSetProtectionFragmentToApplicationsFragment()
        handleCommand(NavigationCommand.Direction(action))
    }

    override fun refreshOnResume() {
        binding.setPresenter(this)
        binding.toolbarBinding.setViewModel(this)
    }

    override fun clearOnPause() {
        // Clearing the bindings on pause drops their references to this fragment while it is not
        // resumed.
        binding.setPresenter(null)
        binding.toolbarBinding.setViewModel(null)
    }

    override fun getHeaderText(): TextView = binding.titleText

    override fun releaseResources() {
    }

    override fun getPatternView(): LockPatternView = binding.patternView

    override fun getPinPadBinding(): NumberPadBaseBinding = binding.toolbarBinding

    override fun getPatternToggle(): MaterialButton {
        return binding.positiveButton
    }

    override fun getPinToggle(): MaterialButton {
        return binding.negativeButton
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
