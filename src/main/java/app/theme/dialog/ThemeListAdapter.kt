/*
 * Supplies RecyclerView rows for ColorTheme items: each row is inflated from layout_item_theme
 * into an ImageTextBinding2 and wrapped in a ThemeViewHolder that gets the same click callback.
 */
package app.theme.dialog

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.list.ItemListAdapter
import app.ui.binding.ImageTextBinding2
import app.model.entity.ColorTheme

import com.edplus.times.tables.R

/**
 * 主题列表适配器
 *
 * 显示不同的主题选项，允许用户选择主题。
 *
 * @property onThemeClick 主题点击回调，参数为被点击的主题
 */
class ThemeListAdapter(
    private val onThemeClick: (ColorTheme) -> Unit
) : ItemListAdapter<ColorTheme>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //创建一个ViewBinding对象
        val binding = inflateBinding<ImageTextBinding2>(parent, R.layout.layout_item_theme)
        // Every view type gets the same kind of holder; viewType is not consulted.
        return ThemeViewHolder(binding, onThemeClick)
    }

}
