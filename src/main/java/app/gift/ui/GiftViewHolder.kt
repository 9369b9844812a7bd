package app.gift.ui

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.model.entity.GiftItem
import app.ui.binding.GiftItemBinding
import app.ui.flow.EntryPoint
import com.edplus.times.tables.R

class GiftViewHolder(
    gift: ViewDataBinding,
    private val clickListener: (GiftItem) -> Unit
) : BindingViewHolder<GiftItem, GiftItemBinding>(gift) {
    override fun bindItem(position: Int) {
        // Set again on every bind so a recycled row reports its current item.
        binding.giftContainer.setOnClickListener { clickListener(data) }
        binding.title.setText(data.title)
        binding.description.setText(data.description)

        // STREAK gifts get the colourless background, and the icon is loaded the same way in both
        // branches.
        if (data.filterType == EntryPoint.STREAK) {
            binding.background.setBackgroundResource(R.drawable.background_referer_without_color)
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, data.icon))
        } else {
            binding.background.setBackgroundResource(R.drawable.background_referer)
            binding.icon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, data.icon))
        }
    }
}
