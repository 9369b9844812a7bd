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
import i.j.a.v_2

class AvatarListAdapter(private val onAvatarSelected: (Int, Boolean) -> Unit) :
    ItemListAdapter<Avatar>() {

    /**
     * Index of the outlined card, where -1 means none. It starts at 0, so the first card is
     * outlined at first.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AvatarViewHolder(
            inflateBinding(parent, R.layout.layout_item_avatar),
            onAvatarSelected
        )

    inner class AvatarViewHolder(
        binding: ViewDataBinding,
        private val listener: (avatarId: Int, isSelect: Boolean) -> Unit
    ) : BindingViewHolder<Avatar, AvatarCardBaseBinding>(binding) {

        override fun bindItem(position: Int) {
            // Only the card at selectedPosition gets a 2 dp stroke; every other card gets 0, and
            // so does every card while it is -1.
            when (selectedPosition) {
                -1 -> binding.quizCardView.strokeWidth = 0
                position -> {
                    val strokeOutline = ViewUtils.dpToPx(2)
                    binding.quizCardView.strokeWidth = strokeOutline
                }
                else -> binding.quizCardView.strokeWidth = 0
            }
            val avatarImage = v_2.d().e(item.uri)
            avatarImage.b(R.drawable.ic_image_place_holder)
            avatarImage.c = true
            avatarImage.d(binding.avatarImage, null)
            // Tapping another card redraws the old and new rows and reports true; tapping the
            // selected card clears the selection and reports false.
            binding.quizCardView.setOnClickListener {
                if (selectedPosition != position) {
                    // Rows are rebound later, so they see the updated selectedPosition.
                    notifyItemChanged(position)
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    listener(item.avatarId, true)
                } else {
                    selectedPosition = -1
                    notifyItemChanged(position)
                    listener(item.avatarId, false)
                }
            }
        }
    }

}
