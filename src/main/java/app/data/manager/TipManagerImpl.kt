/*
 * Keeps a list of tips and a set of filters, and selectMatch picks the first tip whose name equals
 * a filter's name. It then stores that tip in selected and posts the matching target on updates.
 * setApplications and addFilter must run before selectMatch.
 */
package app.data.manager

import app.livedata.SingleLiveEvent
import app.model.local.entity.TipEntity
import app.ui.flow.NavigationTarget

class TipManagerImpl : TipManager {

    override var selected: TipEntity? = null
        private set
    override val updates = SingleLiveEvent<NavigationTarget>()

    private var applications: List<TipEntity> = ArrayList()
    /**
     * Because this is a set, adding the same target twice has no effect.
     */
    private val filters = HashSet<NavigationTarget>()

    override fun addFilter(filter: NavigationTarget) {
        filters.add(filter)
    }

    /**
     * Tips are scanned in list order, so the earliest matching tip wins whatever the filter order.
     * When nothing matches, selected keeps its previous value.
     */
    override fun selectMatch(): Boolean {
        for (application in applications) {
            for (filter in filters) {
                if (application.name == filter.name) {
                    selected = application
                    // The name already equals an existing target's name, so valueOf finds a
                    // constant.
                    updates.value = NavigationTarget.valueOf(application.name)
                    return true
                }
            }
        }
        return false
    }

    override fun setApplications(applications: List<TipEntity>) {
        this.applications = applications
    }
}
