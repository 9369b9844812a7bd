/*
 * Binds one ContainerData item to a row, showing its name and description and loading its image
 * from a URL. A tap anywhere on the root layout passes the item to the listener.
 */
package app.ui.itemcontainer

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.container.ContainerData
import app.task.ViewUtils
import app.ui.binding.BaseWelcomeBinding

class ItemContainerAltViewHolder(
    binding: BaseWelcomeBinding,
    private val listener: (ContainerData) -> Unit
) : BindingViewHolder<ContainerData, BaseWelcomeBinding>(binding) {

    override fun bindItem(position: Int) {
        binding.itemContainerName.text = item.displayName
        binding.itemContainerDescription.text = item.description

        ViewUtils.loadImage(binding.itemContainerImage, item.imageUrl)

        // The click listener is set again on every bind, so a recycled holder never keeps an old
        // one.
        binding.rootLayout.setOnClickListener { listener.invoke(item) }
    }

}
