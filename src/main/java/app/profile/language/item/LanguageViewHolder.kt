/*
 * Binds one language row: its title, a check shown for the current language only, and taps on the
 * container sent to the callback.
 */
package app.profile.language.item

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.BaseLanguageItemBinding
import app.ui.profile.ApplicationLanguage

class LanguageViewHolder(
    binding: BaseLanguageItemBinding,
    private val onItemClick: (ApplicationLanguage) -> Unit
) : BindingViewHolder<ApplicationLanguage, BaseLanguageItemBinding>(binding) {

    override fun bindItem(position: Int) {
        binding.languageContainer.setOnClickListener { onItemClick.invoke(item) }
        binding.languageTitle.text = item.title
        // Assigned on every bind, so recycled rows drop stale checks.
        binding.languageSelected.isChecked = item.isCurrentLanguage
    }
}
