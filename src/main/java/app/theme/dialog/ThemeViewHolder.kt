/*
 * Binds one ColorTheme to a row, showing its name and highlighting a checked theme in holo green
 * with the icon made visible. Since a holder can be rebound to another item, the row's inflated
 * text colors, badge tint and icon visibility are saved at construction and put back for unchecked
 * items, so no highlight carries over into a reused row.
 */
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
     * Read before any bindItem call, so these hold the layout's inflated values.
     */
    private val defaultTextColors = binding.labelText.textColors
    private val defaultBadgeTint = binding.badgeIcon.imageTintList
    private val defaultIconVisibility = binding.iconView.visibility

    /**
     * The click listener is set again on each bind so it passes the item bound now, not one bound
     * earlier.
     */
    override fun bindItem(position: Int) {
        val context = binding.root.context
        binding.labelText.text = item.name
        // 当前主题高亮显示
        if (item.isChecked) {
            binding.labelText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_dark))
            binding.badgeIcon.imageTintList = ContextCompat.getColorStateList(context, android.R.color.holo_green_dark)
            binding.iconView.visibility = View.VISIBLE
        } else {
            binding.labelText.setTextColor(defaultTextColors)
            binding.badgeIcon.imageTintList = defaultBadgeTint
            binding.iconView.visibility = defaultIconVisibility
        }
        // 处理点击事件
        binding.contentLayout.setOnClickListener { clickListener(item) }
    }
}
