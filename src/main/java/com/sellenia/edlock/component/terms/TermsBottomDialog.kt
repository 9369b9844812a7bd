/*
 * Shows a terms prompt as a non-cancelable bottom sheet that opens fully expanded. In onResume the
 * fragment registers itself as the toolbar's ActionCallback, and onPause removes it. Calling
 * execute clears the isTerms flag, publishes loggedOut and dismisses. The back key also leads to
 * dismiss, which finishes the host activity while isTerms is still set. A no-op activity back
 * callback swallows activity-level back presses while the view exists. The text view gets
 * clickable link spans from a string array, each opening a web page through CustomTabsLauncher.
 */
package com.sellenia.edlock.component.terms

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import app.ui.fragment.dialog.BaseDialogFragment
import app.prefs.SettingsStore
import app.ui.binding.ToolbarButtonBindingBase
import app.feature.action.ActionCallback
import app.main.MainViewModel
import app.utils.CustomTabsLauncher
import com.edplus.times.tables.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject
import app.task.ViewUtils

class TermsBottomDialog : BaseDialogFragment<ToolbarButtonBindingBase>(R.layout.layout_terms_bottom), KoinComponent, ActionCallback {
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private val settingsStore: SettingsStore by inject()
    private val mainViewModel: MainViewModel by sharedViewModel()
    /**
     * The callback is enabled and does nothing, so back presses that reach the activity are
     * consumed.
     */
    private val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }
    private val termsClickListener: View.OnClickListener = LinkClickListener.terms
    private val privacyClickListener: View.OnClickListener = LinkClickListener.privacy

    @Override
    override fun execute() {
        // isTerms is cleared before dismiss runs, so this path closes only the sheet and never
        // finishes the activity.
        settingsStore.isTerms = false
        mainViewModel.loggedOut.value = mainViewModel.prefs.isTerms
        dismiss()
    }

    override fun dismiss() {
        // While isTerms is still true, as on the back-key path, the whole activity is finished
        // along with the sheet.
        if (settingsStore.isTerms) {
            requireActivity().finish()
        }
        super.dismiss()
    }

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = BottomSheetDialog(requireContext(), R.style.AppTheme_BaseBottomSheetDialog)
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                // skipCollapsed makes a downward drag hide the sheet instead of stopping at the
                // collapsed height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior = behavior
            }
        }
        return dialog
    }

    @Override
    override fun onPause() {
        super.onPause()
        // The binding drops its reference to this callback while the fragment isn't resumed.
        binding.setToolbarModel(null)
    }

    @Override
    override fun onResume() {
        super.onResume()
        binding.setToolbarModel(this)
        // The key listener handles back before the non-cancelable setting applies, so back goes
        // through dismiss.
        getDialog()?.setOnKeyListener(fun(_: DialogInterface?, keyCode: Int, _: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                return true
            }
            return false
        })
    }

    override fun releaseResources() {}

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity()
            .getOnBackPressedDispatcher()
            .addCallback(getViewLifecycleOwner(), backCallback)
        setCancelable(false)
        val list: MutableList<Pair<String, View.OnClickListener>> = ArrayList()
        var count: Int = 0
        for (element in getResources().getStringArray(R.array.terms_description_clickable_elements)) {
            // Only the first string gets termsClickListener, and every later one gets
            // privacyClickListener. With three strings the result is terms, privacy, privacy.
            list.add(Pair(element, if (count++ == 0) termsClickListener else privacyClickListener))
        }
        ViewUtils.makeLinks(
            binding.textView,
            R.color.colorOrange,
            *list.toTypedArray<Pair<String, View.OnClickListener>>()
        )
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Override
    override fun isAnimationEnabled(): Boolean {
        return false
    }

    private class LinkClickListener private constructor(private val index: Int) : View.OnClickListener {
        @Override
        override fun onClick(v: View) {
            val context: Context = v.getContext()
            // Only indices 0 and 1 are ever constructed, through the companion's two instances.
            when (index) {
                0 -> CustomTabsLauncher.openUrl(
                    context,
                    "https://company.example/privacy",
                    null
                )
                1 -> CustomTabsLauncher.openUrl(
                    context,
                    "https://company.example/terms",
                    null
                )
                else -> throw NullPointerException()
            }
        }

        companion object {
            val privacy: LinkClickListener = LinkClickListener(0)
            val terms: LinkClickListener = LinkClickListener(1)
        }
    }
}
