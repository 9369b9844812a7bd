/*
 * Binds a settings navigation row, showing the title and icon from the item's settingsDescription
 * and passing taps on the content layout to the optional listener.
 */
package app.settings.screen.adapter

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.settings.domain.SettingsItem
import app.ui.binding.ImageTextBinding

class NavigationViewHolder(binding: ImageTextBinding, val navigationListener: NavigationListener?) :
    BindingViewHolder<SettingsItem, ImageTextBinding>(binding) {

    /**
     * Kept so the click lambda reports the item bound most recently to this holder.
     */
    lateinit var currentItem: SettingsItem.NavigationItem

    override fun bindItem(position: Int) {
        // The cast throws for any other subtype; SettingsAdapter creates this holder only for the
        // NAVIGATION view type, which it gives to NavigationItem entries.
        currentItem = item as SettingsItem.NavigationItem
        binding.contentLayout.setOnClickListener {
            navigationListener?.onNavigationClick(currentItem)
        }
        binding.titleView.setText(currentItem.settingsDescription.title)
        binding.imageView.setImageResource(currentItem.settingsDescription.icon)
    }
}
