/*
 * Unlock screen that asks for either a pattern or a password, depending on the stored protection
 * state. A successful unlock navigates to the applications screen, and a retry goes to the screen
 * for restoring protection. The navigation drawer is disabled from the moment the view is created
 * until the view is destroyed.
 */
package com.sellenia.edlock.component.unlock

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.account.ui.BaseUnlockFragment
import app.main.DrawerNavigator
import app.navigation.command.NavigationCommand
import app.ui.flow.lock.ProtectionState

internal class ProtectionFragment : BaseUnlockFragment() {

    private var host: DrawerNavigator? = null

    override fun usesPatternUnlock(): Boolean {
        // Any state other than the two lock types throws, so this screen may only be shown while
        // protection is active.
        return when (pinStore.protectionState) {
            ProtectionState.PATTERN_LOCK -> true
            ProtectionState.PASS_LOCK -> false
            else -> throw Exception("Should be locked")
        }
    }

    override fun onRetry() {
        handleCommand(NavigationCommand.Direction(ProtectionFragmentDirections.actionProtectionFragmentToRestoreProtectionFragment()))
    }

    override fun onUnlockSuccess() {
        handleCommand(NavigationCommand.Direction(ProtectionFragmentDirections.actionProtectionFragmentToApplicationsFragment()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is kept only when the context implements DrawerNavigator; otherwise the drawer
        // calls below do nothing.
        context.let { (it as? DrawerNavigator)?.let { host = it } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Enables the drawer again, which onViewCreated disabled while this view was shown.
        host?.setDrawerEnabled(true)
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun releaseResources() {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        // onAttach runs before this, so the host is already known here when the context provides
        // one.
        host?.setDrawerEnabled(false)

        binding.appBar.visibility = View.GONE
        binding.helpIcon.visibility = View.VISIBLE

        binding.lockPatternView.setOnTouchListener(::disableRootTouch)
    }

    // Keeps the parent from intercepting touches that start on the pattern view
    private fun disableRootTouch(view: View, event: MotionEvent): Boolean {
        // The parent is asked not to intercept only when a gesture starts, so a drag across the
        // pattern is not taken over by the views around it.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val parent = binding.root.parent
            parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false leaves the event unconsumed, so the pattern view still handles the touch
        // itself.
        return false
    }
}
