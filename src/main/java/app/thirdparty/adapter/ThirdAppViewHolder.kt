/*
 * Binds one ThirdApp row: title text, an image loaded through Picasso, and a tap handler.
 */
package app.thirdparty.adapter

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.model.ThirdApp
import app.task.ViewUtils
import app.ui.binding.BaseFrameBinding
import com.squareup.picasso.Picasso

class ThirdAppViewHolder(
    binding: BaseFrameBinding,
    private val onItemClick: ((ThirdApp) -> Unit)?
) : BindingViewHolder<ThirdApp, BaseFrameBinding>(binding) {

    override fun bindItem(position: Int) {
        binding.titleText.text = item.title

        ViewUtils.loadImage(
            Picasso.get().load(item.int),
            binding.imageView
        )

        // The listener is replaced on each bind. It reports the item bound at that moment, and
        // does nothing when onItemClick is null.
        binding.frameLayout.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }
}
