/*
 * A click callback that passes each clicked application and its list position unchanged to the
 * fragment's onItemClicked.
 */
package app.ui.applications.home

import app.model.entity.ApplicationModel
import com.sellenia.edlock.presentation.ui.applications.home.ApplicationsFragment

class ItemClickedReference(private val fragment: ApplicationsFragment) : Function2<ApplicationModel, Int, Unit> {
    override fun invoke(applicationModel: ApplicationModel, position: Int) {
        fragment.onItemClicked(applicationModel, position)
    }
}
