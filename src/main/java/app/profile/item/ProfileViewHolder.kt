package app.profile.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.ItemBaseBinding
import app.ui.menu.DividerType
import app.ui.profile.ProfileSettings

class ProfileViewHolder(
    binding: ViewDataBinding,
    private val onItemClick: (ProfileSettings) -> Unit
) : BindingViewHolder<ProfileSettings, ItemBaseBinding>(binding) {

    override fun bindItem(position: Int) {
        binding.titleText.text = item.title
        binding.profileItemValue.text = item.value
        binding.iconView.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                item.icon
            )
        )

        binding.contentLayout.setOnClickListener { onItemClick.invoke(item) }

        // Only DividerType.ALL shows the bottom line. Other types set GONE explicitly, so a
        // recycled row never keeps a line from its previous item.
        if (item.dividerType == DividerType.ALL) {
            binding.bottomLineMenu.visibility = View.VISIBLE
        } else {
            binding.bottomLineMenu.visibility = View.GONE
        }
    }
}
