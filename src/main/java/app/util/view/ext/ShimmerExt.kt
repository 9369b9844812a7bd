package app.util.view.ext

import app.task.ViewUtils
import com.facebook.shimmer.ShimmerFrameLayout

// Written from HomeTopicContainerFragment's calls: the shimmer shows while the list is still empty,
// as the other topic screens do through ViewUtils.
fun ShimmerFrameLayout.showLoadingShimmer(itemCount: Int) = ViewUtils.startShimmer(this, itemCount == 0)

fun ShimmerFrameLayout.hideLoadingShimmer() = ViewUtils.stopShimmer(this)
