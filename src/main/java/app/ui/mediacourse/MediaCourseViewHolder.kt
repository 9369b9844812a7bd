/*
 * Fills a course summary card from a MediaCourse: its name, description, provider, view and claps
 * counts, a formatted duration and a thumbnail. bindItem hides or clears the provider link, count
 * and duration parts when their data is missing, so a recycled card keeps no values from an
 * earlier item. Picasso loads the thumbnail into a Target, which sets a 16:9 or 1:1 container from
 * the bitmap's shape. Taps on the provider name or link, and on the card root, go to the optional
 * MediaCourseListener.
 */
package app.ui.mediacourse

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.SummaryCardBinding
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.media.MediaCourse
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.concurrent.TimeUnit

class MediaCourseViewHolder(
  binding: SummaryCardBinding,
  val listener: MediaCourseListener? = null
) : BindingViewHolder<MediaCourse, SummaryCardBinding>(binding) {
  /**
   * Holds a strong reference to the latest Target, because Picasso keeps targets only weakly and
   * could otherwise drop the callback before the image arrives.
   */
  private var imageTarget: Target? = null

  override fun bindItem(position: Int) {
    val item = item

    binding.itemMediaCourseName.text = item.displayName
    binding.itemMediaCourseDescription.text = item.description

    binding.itemMediaCourseProvider.text = item.contentProvider?.providerName
    val providerIcon = item.contentProvider?.providerUrl.orEmpty()
    // A null or blank provider URL hides the link and clears both listeners, so a recycled row
    // keeps no click handler from its previous item.
    if (providerIcon.isBlank()) {
      binding.itemMediaCourseProviderLink.visibility = View.GONE
      binding.itemMediaCourseProvider.setOnClickListener(null)
      binding.itemMediaCourseProviderLink.setOnClickListener(null)
    } else {
      binding.itemMediaCourseProvider.setOnClickListener {
        item.contentProvider?.let { listener?.onProviderClick(it) }
      }
      binding.itemMediaCourseProviderLink.setOnClickListener {
        item.contentProvider?.let { listener?.onProviderClick(it) }
      }
      binding.itemMediaCourseProviderLink.visibility = View.VISIBLE
    }

    // A count row shows only when its value is non-null. Otherwise the row is hidden and its text
    // emptied.
    binding.secondItem.let {
      item.totalViews?.let {item ->
        it.mediaPointRoot.visibility = View.VISIBLE
        it.mediaText.text = it.mediaText.resources.getString(R.string.media_course_views, item)
      } ?: run {
        it.mediaPointRoot.visibility = View.GONE
        it.mediaText.text = ""
      }
    }

    binding.firstItem.let {
      item.totalClaps?.let {item ->
        it.mediaPointRoot.visibility = View.VISIBLE
        it.mediaText.text = it.mediaText.resources.getString(R.string.media_course_claps, item)
      } ?: run {
        it.mediaPointRoot.visibility = View.GONE
        it.mediaText.text = ""
      }
    }

    item.durationSeconds?.let {
      val millis = TimeUnit.SECONDS.toMillis(it.toLong()) - TimeUnit.SECONDS.toMillis(0)
      // Hours are taken modulo 24. For example, 3725 seconds gives hour 1, minute 2 and second 5,
      // which shows as "01:02:05".
      val hour = TimeUnit.MILLISECONDS.toHours(millis) % 24
      val minute = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
      val second = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

      var value = ""
      // The largest nonzero unit picks the format, so 65 seconds shows as "01:05" and 7 seconds as
      // "00:07". Zero seconds leaves the text empty.
      if (hour > 0) {
        value = "%02d:%02d:%02d".format(hour, minute, second)
      } else if (minute > 0) {
        value = "%02d:%02d".format(minute, second)
      } else if (second > 0) {
        value = "00:%02d".format(second)
      }
      binding.itemMediaCourseDuration.text = value.ifBlank { "" }
    } ?: run {
      binding.itemMediaCourseDuration.text = ""
    }

    val callback = object : Target {
      override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        placeHolderDrawable?.let {
          binding.imageView.setImageDrawable(placeHolderDrawable)
        }
      }

      // A 1920x1080 bitmap has a ratio of about 1.78, which exceeds 1.7 and gives 16:9. A 4:3
      // bitmap, at about 1.33, gets 1:1.
      override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
        // Wide images get a 16:9 container, all others a square one
        if (bitmap.width.toFloat() / bitmap.height > 1.7) {
          val params = binding.itemMediaContainer.layoutParams as ConstraintLayout.LayoutParams
          params.dimensionRatio = IMAGE_RATIO_16_9
          binding.imageView.setImageBitmap(bitmap)
        } else {
          val params = binding.itemMediaContainer.layoutParams as ConstraintLayout.LayoutParams
          params.dimensionRatio = IMAGE_RATIO_1_1
          binding.imageView.setImageBitmap(bitmap)
        }
      }

      override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        errorDrawable?.let {
          binding.imageView.setImageDrawable(errorDrawable)
        }
      }
    }

    // The target is stored before the load starts, so the reference is held while Picasso is still
    // working.
    imageTarget = callback
    Picasso.get().load(item.mediaThumbnailUrl)
      .placeholder(R.drawable.animation_placeholder)
      .error(R.drawable.animation_placeholder)
      .into(callback)

    // The item and position are the ones captured at bind time. Rebinding the row replaces this
    // listener.
    binding.rootLayout.setOnClickListener {
      listener?.onCourseClick(item, position)
    }
  }

  companion object {
    const val IMAGE_RATIO_16_9 = "16:9"
    const val IMAGE_RATIO_1_1 = "1:1"
  }
}
