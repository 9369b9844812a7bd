/*
 * Binds one achievement badge row: the name as subtitle, the badge image loaded through Picasso
 * with a rounded mask, and a bubble showing targetValue. The achieved flag turns the image
 * grayscale and the bubble gray when unset, or leaves the image in color with an orange bubble
 * when set. Taps on the top frame go to the optional onItemClick callback.
 */
package app.badges.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.images.transform.GrayscaleTransformation
import app.images.transform.MaskTransformation
import app.ui.binding.CoordinatorBinding
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.achievements.AchievementsItem
import androidx.core.content.ContextCompat as a
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation as g0

class BadgeViewHolder(binding: CoordinatorBinding, val onItemClick: ((item: AchievementsItem) -> Unit)?) :
		BindingViewHolder<AchievementsItem, CoordinatorBinding>(binding) {

	override fun bindItem(position: Int) {
		val imageViewHolder = binding

		imageViewHolder.subtitleText.setText(item.name)

		val request = Picasso.get().load(item.achievementBadgeUrl)
		request.placeholder(R.drawable.animation_placeholder)
		request.error(R.drawable.animation_placeholder)

		// Only the value 1 counts as achieved; 0 or any other value gives the gray look.
		val isAchieved = item.achieved == 1

		val transforms = mutableListOf<g0>()

		transforms.add(MaskTransformation(imageViewHolder.imageView.context, R.drawable.rounded_image))
		// Picasso applies transformations in the order added, so the rounded mask runs before the
		// grayscale.
		if (!isAchieved) transforms.add(GrayscaleTransformation())
		for (transform in transforms) {
			request.transform(transform)
		}
		request.noFade()

		request.into(imageViewHolder.imageView, null)

		val currentBadgeProgress = item.targetValue

		with(imageViewHolder) {
			// Both views are reset to visible first because holders are recycled and may still be
			// GONE from a row with no targetValue.
			bottomFrame.visibility = View.VISIBLE
			titleText.visibility = View.VISIBLE
			// Example: targetValue 5 with achieved 1 shows "5" in orange on circular_button;
			// targetValue null hides both the bubble and the text.
			if (currentBadgeProgress == null) {
				bottomFrame.visibility = View.GONE
				titleText.visibility = View.GONE
			} else if (isAchieved) {
				bottomFrame.background = a.getDrawable(root.context, R.drawable.circular_button)
				titleText.setTextColor(a.getColor(root.context, R.color.colorOrange))
				titleText.text = currentBadgeProgress.toString()
			} else {
				bottomFrame.background = a.getDrawable(root.context, R.drawable.circular_button_gray)
				titleText.setTextColor(a.getColor(root.context, R.color.colorGrayInactiveText))
				titleText.text = currentBadgeProgress.toString()
			}
		}

		imageViewHolder.topFrame.setOnClickListener {
			onItemClick?.invoke(item)
		}
	}
}
