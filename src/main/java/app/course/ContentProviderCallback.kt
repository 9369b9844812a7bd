/*
 * Dialog callback that shows the provider's URL as a fragment toast when accepted; a null URL or a
 * decline does nothing.
 */
package app.course

import app.dialog.DialogCallback
import com.sellenia.edlock.component.home.HomeCourseFragment
import com.sellenia.edlock.data.model.sources.network.media.ContentProvider

class ContentProviderCallback(
    private val fragment: HomeCourseFragment,
    private val provider: ContentProvider
) : DialogCallback {
    override fun onAccept() {
        provider.providerUrl?.let {
            fragment.showToast(it)
        }
    }

    override fun onDecline() {

    }
}
