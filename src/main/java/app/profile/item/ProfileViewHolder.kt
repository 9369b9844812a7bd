package app.profile.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.ItemBaseBinding
import app.ui.menu.MenuModel.DividerType
import app.ui.profile.ProfileSettings

class ProfileViewHolder(
    binding: ItemBaseBinding,
    private val onItemClick: (ProfileSettings) -> Unit
) : BindingViewHolder<ProfileSettings, ItemBaseBinding>(binding) {

    override fun bindItem(position: Int) {
        binding.titleText.setText(item.title)
        binding.subtitleText.text = item.value
        binding.iconView.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                item.icon
            )
        )

        binding.contentLayout.setOnClickListener { onItemClick.invoke(item) }

        // Only DividerType.BOTH shows the bottom line. Other types set GONE explicitly, so a
        // recycled row never keeps a line from its previous item.
        if (item.dividerType == DividerType.BOTH) {
            binding.anchorView.visibility = View.VISIBLE
        } else {
            binding.anchorView.visibility = View.GONE
        }
    }
}
