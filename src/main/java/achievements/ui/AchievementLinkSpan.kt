/*
 * Makes a span of text clickable; a tap posts a ViewActionItem built with -1 through the given
 * fragment's screen view model.
 */
package achievements.ui

import android.text.style.ClickableSpan
import android.view.View
import com.sellenia.edlock.component.achievements.AchievementsFragment
import app.error.ViewActionItem

internal class AchievementLinkSpan(
    val fragment: AchievementsFragment,
    s: String?
) : ClickableSpan() {
    override fun onClick(textView: View) {
        fragment.screenViewModel.postDirection(ViewActionItem(-1))
    }
}
