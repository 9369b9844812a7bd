package app.settings.screen.adapter

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.settings.domain.SettingsItem
import app.ui.binding.SwitchItemBaseBinding

class SwitchViewHolder(binding: ViewDataBinding, val switchListener: SwitchListener?) :
    BindingViewHolder<SettingsItem, SwitchItemBaseBinding>(binding) {

    lateinit var currentItem: SettingsItem.SwitchItem
    override fun bindItem(position: Int) {
        currentItem = getItem() as SettingsItem.SwitchItem
        binding.settingSwitch.isChecked = currentItem.isChecked
        // The switch takes no taps itself; toggling goes through the itemLayout listener.
        binding.settingSwitch.isClickable = false
        binding.title.text = currentItem.settingsDescription.title
        binding.icon.setImageResource(currentItem.settingsDescription.icon)
        if (currentItem.isEnable) {
            binding.settingSwitch.isEnabled = true
            binding.title.isEnabled = true
            binding.itemLayout.setOnClickListener(SwitchClickListener(this))
        } else {
            binding.settingSwitch.isEnabled = false
            binding.title.isEnabled = false
            // Cleared because a recycled holder may still carry the listener from an enabled item.
            binding.itemLayout.setOnClickListener(null)
        }
    }
}
