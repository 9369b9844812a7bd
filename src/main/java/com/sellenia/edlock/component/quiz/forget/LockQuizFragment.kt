package com.sellenia.edlock.component.quiz.forget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.account.ui.LockSetupFragment
import app.ui.binding.LockerBinding2
import app.ui.binding.NumberPadBaseBinding
import com.edplus.times.tables.R
import com.sellenia.edlock.component.widget.LockPatternView
import com.google.android.material.button.MaterialButton

/**
 * Lets the user sign in with the lock pattern or PIN.
 */
class LockQuizFragment: LockSetupFragment<LockerBinding2>(R.layout.fragment_sign_in_lock) {
    override fun releaseResources() {}

    // Starts with the pattern mode selected.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, so a restored view also returns to pattern mode.
        binding.lockerPatternButton.isChecked = true
    }

    // Closes the activity when the setup finishes.
    override fun onSetupFinished() {
        // Finishes the host activity instead of navigating back, so the user leaves the flow
        // rather than returning to an earlier step.
        requireActivity().finish()
    }

    // Set the locker status.
    override fun refreshOnResume() {
        // Pairs with clearOnPause, so the bindings refer to this fragment only between resume and
        // pause.
        binding.lockerGesturePin.viewModel = this
        binding.lockerModel = this
    }

    // Removes the locker status.
    override fun clearOnPause() {
        // Nulling both bindings keeps a paused view from holding or calling this fragment.
        binding.lockerModel = null
        binding.lockerGesturePin.viewModel = null
    }

    // Text view that shows information about the lock.
    override fun getHeaderText(): TextView = binding.lockerInfo

    // Receive lock pattern input and partial lock pattern input for visual updates to pattern.
    override fun getPatternView(): LockPatternView = binding.lockerGesturePattern

    // Listen to the number pad for PIN setup interaction and updates to be shown in UI.
    override fun getPinPadBinding(): NumberPadBaseBinding = binding.lockerGesturePin

    // Toggle the lock for pattern-based sign-in.
    override fun getPatternToggle(): MaterialButton = binding.lockerPatternButton

    // Toggle the lock for pin number-based sign-in.
    override fun getPinToggle(): MaterialButton = binding.lockerPinButton
}
