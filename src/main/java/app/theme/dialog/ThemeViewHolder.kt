package app.theme.dialog

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import app.base.list.BindingViewHolder
import app.model.entity.ColorTheme
import app.ui.binding.ImageTextBinding2

class ThemeViewHolder(
    binding: ImageTextBinding2,
    private val clickListener: (ColorTheme) -> Unit
) : BindingViewHolder<ColorTheme, ImageTextBinding2>(binding) {
    /**
     * Shows the theme name. Only a checked theme gets green text, a tinted image and a visible
     * tick. Tapping the row passes this item to the listener.
     */
    override fun bindItem(position: Int) {
        val context = binding.root.context
        binding.labelText.text = item.name
        // 当前主题高亮显示
        if (item.isChecked) {
            binding.labelText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_dark))
            binding.badgeIcon.imageTintList = ContextCompat.getColorStateList(context, android.R.color.holo_green_dark)
            binding.iconView.visibility = View.VISIBLE
        }
        // 处理点击事件
        binding.contentLayout.setOnClickListener { clickListener(item) }
    }
}
