/*
 * Unlock screen for a locked app that shares LockViewModel with LockActivity. A successful unlock
 * normally broadcasts "LOCK_SERVICE_SUCCESS_LOCK" and finishes the activity. If the user first
 * accepts the disable dialog, opened through onRetry, the next successful unlock instead asks the
 * view model to remove the app from the locked apps. The activity then finishes when removeDone
 * emits true.
 */
package com.sellenia.edlock.component.lock

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.account.ui.BaseUnlockFragment
import app.dialog.ConfirmationDialog
import app.dialog.DialogCallback
import i.a.a.b.lock.LockViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class UnlockFragment : BaseUnlockFragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<LockViewModel>()
    }

    /**
     * Set only by accepting the disable dialog; it switches onUnlockSuccess from a plain unlock to
     * removing the lock.
     */
    private var patternsReset = false

    private fun finishOnUnlock(finished: Boolean) {
        if (finished) activity?.run {
            sendBroadcast(Intent("LOCK_SERVICE_SUCCESS_LOCK"))
            finish()
        }
    }

    /**
     * Pattern unlock is used only when the stored numeric password is blank.
     */
    override fun usesPatternUnlock() = pinStore.numPassword.isBlank()

    /**
     * Assigned in onViewCreated; showDisableDialog relies on that having run, otherwise reading
     * this lateinit property throws.
     */
    private lateinit var dialogConfirmationTitle: String

    /**
     * Built once on first use and reused after that; it is null when the fragment has no context
     * at that moment.
     */
    private val disableDialog by lazy {
        context?.let {
            ConfirmationDialog(it).apply {
                create()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Emissions of false are ignored by finishOnUnlock.
        viewModel.removeDone.observe(viewLifecycleOwner, Observer<Boolean> { finished ->
            finishOnUnlock(finished)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBar.visibility = View.GONE
        binding.helpIcon.visibility = View.VISIBLE
        // Without an app name, a generic dialog title and an error hint are used instead.
        binding.hintText.text = if (viewModel.nameApp != null) {
            dialogConfirmationTitle = getString(R.string.unlock_title, viewModel.nameApp)
            getString(R.string.unlock_disable_lock, viewModel.nameApp)
        } else {
            dialogConfirmationTitle = getString(R.string.disable_unlock_dialog_title)
            getString(R.string.unlock_disable_error)
        }
    }

    override fun onRetry() = showDisableDialog()

    private fun showDisableDialog() {
        val title = dialogConfirmationTitle
        val description = getString(R.string.disable_unlock_dialog_description)
        val button = getString(R.string.disable_unlock_dialog_button)
        val callback = object : DialogCallback {
            override fun onAccept() {
                patternsReset = true
                binding.hintText.visibility = View.GONE
            }

            override fun onDecline() {
            }
        }
        disableDialog?.run {
            configure(title,
                description,
                button,
                callback = callback)
            // Avoids showing the same dialog again when retry is pressed while it is open.
            if (!isShowing) show()
        }
    }

    override fun onUnlockSuccess() {
        activity?.run {
            if (patternsReset) {
                viewModel.removeFromLockedApp()
            } else {
                sendBroadcast(Intent("LOCK_SERVICE_SUCCESS_LOCK"))
                finish()
            }
        }
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        // Dismissing before the view is destroyed keeps the dialog from outliving the view.
        disableDialog?.takeIf { it.isShowing }?.dismiss()
        super.onDestroyView()
    }
}
