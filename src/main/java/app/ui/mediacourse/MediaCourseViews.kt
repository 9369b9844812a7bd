package app.ui.mediacourse

import app.ui.binding.SummaryCardBinding
import app.ui.binding.SummaryItemBinding

// item_media_course's views under their ids: its binding (ItemMediaCourseBinding) keeps them in the
// fields of the summary card binding it extends; each included layout_media_point_text in a SummaryItemBinding.
val SummaryCardBinding.itemMediaContainer get() = card
val SummaryCardBinding.itemMediaCourseName get() = valueView
val SummaryCardBinding.itemMediaCourseDescription get() = titleView
val SummaryCardBinding.itemMediaCourseDuration get() = subtitleView
val SummaryCardBinding.itemMediaCourseProvider get() = captionView
val SummaryCardBinding.itemMediaCourseProviderLink get() = iconView
val SummaryItemBinding.mediaPointRoot get() = rootLayout
val SummaryItemBinding.mediaText get() = textView
