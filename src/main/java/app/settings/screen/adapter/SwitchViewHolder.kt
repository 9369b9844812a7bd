/*
 * Binds a settings switch row from its SwitchItem: checked state, title, icon and enabled state.
 * The switch widget takes no clicks itself, so taps on the whole row go through
 * SwitchClickListener instead.
 */
package app.settings.screen.adapter

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.settings.domain.SettingsItem
import app.ui.binding.SwitchItemBaseBinding

class SwitchViewHolder(binding: SwitchItemBaseBinding, val switchListener: SwitchListener?) :
    BindingViewHolder<SettingsItem, SwitchItemBaseBinding>(binding) {

    lateinit var currentItem: SettingsItem.SwitchItem
    override fun bindItem(position: Int) {
        currentItem = item as SettingsItem.SwitchItem
        binding.itemSwitch.isChecked = currentItem.isChecked
        // With the widget's own clicks off, the row listener is the only toggle path; the widget
        // shows the flipped value only when the row is bound again.
        binding.itemSwitch.isClickable = false
        binding.itemTitle.setText(currentItem.settingsDescription.title)
        binding.itemIcon.setImageResource(currentItem.settingsDescription.icon)
        if (currentItem.isEnable) {
            binding.itemSwitch.isEnabled = true
            binding.itemTitle.isEnabled = true
            binding.itemLayout.setOnClickListener(SwitchClickListener(this))
        } else {
            binding.itemSwitch.isEnabled = false
            binding.itemTitle.isEnabled = false
            // Clearing the listener matters because holders are recycled, and a disabled row would
            // otherwise keep the listener from an enabled row.
            binding.itemLayout.setOnClickListener(null)
        }
    }
}
