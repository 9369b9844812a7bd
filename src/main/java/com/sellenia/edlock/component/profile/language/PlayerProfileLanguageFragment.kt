/*
 * Shows a dialog listing the application languages. The list comes from a fragment-scoped
 * PlayerProfileLanguageViewModel, and each emission replaces the adapter's items. A row click goes
 * through LanguageSelectedHandler with this fragment as its LanguageActions. Both
 * onLanguageApplied and onPageClosed dismiss the dialog. The layout's language model is bound in
 * onResume and cleared in onPause.
 */
package com.sellenia.edlock.component.profile.language

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.dialog.BaseDialogFragment
import app.ui.binding.PlayerLanguageBinding
import app.profile.language.LanguageActions
import app.profile.language.LanguageSelectedHandler
import app.profile.language.PlayerProfileLanguageViewModel
import app.profile.language.item.LanguageAdapter
import app.ui.profile.ApplicationLanguage
import app.user.UserViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerProfileLanguageFragment : BaseDialogFragment<PlayerLanguageBinding>(R.layout.fragment_player_profile_language), LanguageActions {
    override fun onLanguageApplied() {
        dismiss()
    }

    override fun onPageClosed() {
        dismiss()
    }

    /**
     * viewModel() scopes this model to this dialog, unlike profileViewModel, which is shared with
     * the host activity.
     */
    val languageViewModel: PlayerProfileLanguageViewModel by viewModel()

    val profileViewModel: UserViewModel by sharedViewModel()

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached when the view
     * is recreated.
     */
    private val adapter: LanguageAdapter by lazy { LanguageAdapter(onLanguageClick = LanguageSelectedHandler(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing before the list view is configured works because submitLanguages only touches
        // the adapter.
        languageViewModel.languages.observe(viewLifecycleOwner) { languages -> submitLanguages(languages) }
        binding.lifecycleOwner = this
        binding.playerList.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.playerList.layoutManager = linearLayoutManager
    }

    override fun releaseResources() = Unit

    override fun onResume() {
        super.onResume()
        binding.setLanguageModel(this)
    }

    override fun onPause() {
        super.onPause()
        binding.setLanguageModel(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun submitLanguages(languages: List<ApplicationLanguage>) {
        // Replaces the whole list and redraws every row, since no diff is computed.
        adapter.items = languages;
        adapter.notifyDataSetChanged()
    }
}
