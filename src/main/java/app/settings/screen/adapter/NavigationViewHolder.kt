package app.settings.screen.adapter

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.settings.domain.SettingsItem
import app.ui.binding.ImageTextBinding

class NavigationViewHolder(binding: ViewDataBinding, val navigationListener: NavigationListener?) :
    BindingViewHolder<SettingsItem, ImageTextBinding>(binding) {

    lateinit var currentItem: SettingsItem.NavigationItem

    override fun bindItem(position: Int) {
        // The cast relies on the adapter routing only NavigationItem rows here; any other item
        // throws ClassCastException.
        currentItem = getItem() as SettingsItem.NavigationItem
        binding.itemLayout.setOnClickListener {
            // Reads currentItem at click time, so a recycled holder reports its latest item.
            navigationListener?.onNavigationClick(currentItem)
        }
        binding.title.text = currentItem.settingsDescription.title
        binding.icon.setImageResource(currentItem.settingsDescription.icon)
    }
}
