/*
 * Binds one MenuModel to a menu row. A row click passes the item to the callback, and the title
 * comes from info or the title resource. The icon comes from a drawable resource, and the divider
 * type picks which of the two lines show.
 */
package app.menu.ui

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.MenuItemBinding
import app.ui.menu.MenuModel
import app.ui.menu.MenuModel.DividerType

class MenuViewHolder(
    binding: MenuItemBinding,
    private val listener: (MenuModel) -> Unit,
) : BindingViewHolder<MenuModel, MenuItemBinding>(binding) {
    override fun bindItem(position: Int) {
        binding.run {
            // The lambda reads item when clicked, so a recycled row reports the item it was bound
            // to last.
            menuItemLayout.setOnClickListener {
                listener(item)
            }
            // Non-blank info wins. Null, empty or whitespace-only info falls back to the title
            // string resource; for example, info "  " shows the title.
            item.info.takeIf { !it.isNullOrBlank() }?.let {
                itemMenuTitle.text = it
            } ?: run {
                itemMenuTitle.setText(item.title)
            }
            itemMenuIcon.setImageDrawable(ContextCompat.getDrawable(itemMenuIcon.context, item.icon))
            // Every case sets both lines, because a recycled row may still show lines from its
            // previous item.
            when (item.dividerType) {
                DividerType.TOP -> {
                    topLine.isVisible = true
                    bottomLine.isVisible = false
                }
                DividerType.BOTTOM -> {
                    topLine.isVisible = false
                    bottomLine.isVisible = true
                }
                DividerType.BOTH -> {
                    topLine.isVisible = true
                    bottomLine.isVisible = true
                }
                DividerType.NONE -> {
                    topLine.isVisible = false
                    bottomLine.isVisible = false
                }
            }
        }
    }
}
