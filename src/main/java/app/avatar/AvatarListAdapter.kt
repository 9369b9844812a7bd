/*
 * Shows avatars as cards, outlines the selected one, and toggles the selection on each tap. All
 * holders share the adapter's selectedPosition. Each bind draws a 2dp stroke on the card whose
 * position matches it. A tap changes that position, rebinds the affected rows and sends the avatar
 * id and a select flag to the constructor callback.
 */
package app.avatar

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.list.BindingViewHolder
import app.base.list.ItemListAdapter
import app.model.local.entity.Avatar
import app.task.ViewUtils
import app.ui.binding.AvatarCardBaseBinding
import com.edplus.times.tables.R
import com.squareup.picasso.Picasso

class AvatarListAdapter(private val onAvatarSelected: (Int, Boolean) -> Unit) :
    ItemListAdapter<Avatar>() {

    /**
     * This is the index of the outlined card, and -1 means none. It starts at 0, so the first item
     * is outlined before any tap.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AvatarViewHolder(
            inflateBinding(parent, R.layout.layout_item_avatar),
            onAvatarSelected
        )

    inner class AvatarViewHolder(
        binding: AvatarCardBaseBinding,
        private val listener: (avatarId: Int, isSelect: Boolean) -> Unit
    ) : BindingViewHolder<Avatar, AvatarCardBaseBinding>(binding) {

        override fun bindItem(position: Int) {
            // The -1 branch comes first, so no card is outlined while nothing is selected.
            when (selectedPosition) {
                -1 -> binding.card.strokeWidth = 0
                position -> {
                    val strokeOutline = ViewUtils.dpToPx(2)
                    binding.card.strokeWidth = strokeOutline
                }
                else -> binding.card.strokeWidth = 0
            }
            val avatarImage = Picasso.get().load(item.uri)
            avatarImage.placeholder(R.drawable.ic_image_place_holder)
            avatarImage.noFade()
            avatarImage.into(binding.avatarImage, null)
            binding.card.setOnClickListener {
                if (selectedPosition != position) {
                    // The old and new rows are both rebound so the old stroke clears. The rebinds
                    // read selectedPosition after the assignment below.
                    notifyItemChanged(position)
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    listener(item.avatarID, true)
                } else {
                    // Tapping the outlined card again clears the selection and reports false for
                    // that avatar.
                    selectedPosition = -1
                    notifyItemChanged(position)
                    listener(item.avatarID, false)
                }
            }
        }
    }

}
