package app.theme.dialog

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import app.base.list.BindingViewHolder
import app.model.entity.ColorTheme
import app.ui.binding.LayoutItemTheme2Binding

class ThemeViewHolder(
    binding: ViewDataBinding,
    private val clickListener: (ColorTheme) -> Unit
) : BindingViewHolder<ColorTheme, LayoutItemTheme2Binding>(binding) {
    /**
     * Shows the theme name. Only a checked theme gets green text, a tinted image and a visible
     * tick. Tapping the row passes this item to the listener.
     */
    override fun bindItem(position: Int) {
        val context = binding.root.context
        binding.themeName.text = item.name
        // 当前主题高亮显示
        if (item.isChecked) {
            binding.themeName.setTextColor(ContextCompat.getColor(context, android.R.color.holo_green_dark))
            binding.themeImage.imageTintList = ContextCompat.getColorStateList(context, android.R.color.holo_green_dark)
            binding.themeChecked.visibility = View.VISIBLE
        }
        // 处理点击事件
        binding.contentLayout.setOnClickListener { clickListener(item) }
    }
}
