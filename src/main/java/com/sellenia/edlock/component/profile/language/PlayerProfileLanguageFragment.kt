package com.sellenia.edlock.component.profile.language

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.dialog.BaseDialogFragment
import app.ui.binding.PlayerLanguageBinding
import app.profile.language.LanguageActions
import app.profile.language.LanguageSelectedHandler
import app.profile.language.LanguageViewModel
import app.profile.language.item.LanguageAdapter
import app.user.UserViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerProfileLanguageFragment : BaseDialogFragment<PlayerLanguageBinding>(R.layout.fragment_player_profile_language), LanguageActions {
    /**
     * Applying a language and closing the page both just dismiss the dialog.
     */
    override fun onLanguageApplied() {
        dismiss()
    }

    override fun onPageClosed() {
        dismiss()
    }

    private val viewModel: LanguageViewModel by viewModel()

    private val profileViewModel: UserViewModel by sharedViewModel()

    /**
     * Lazy, so the adapter and its handler holding this fragment are built on first use and kept
     * across view recreation.
     */
    private val adapter: LanguageAdapter by lazy { LanguageAdapter(handler = LanguageSelectedHandler(this)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the owner is started, so the adapter is attached below
        // before any list arrives.
        viewModel.languages.observe(viewLifecycleOwner) { languages -> submitLanguages(languages) }
        binding.lifecycleOwner = this
        binding.playerProfileLanguage.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // Without a layout manager the RecyclerView lays out no rows.
        binding.playerProfileLanguage.layoutManager = linearLayoutManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun submitLanguages(languages: List<LanguageListItem>) {
        // Each emission replaces the whole list, so every row is redrawn.
        adapter.items = languages;
        adapter.notifyDataSetChanged()
    }
}
