/*
 * Contract for choosing a tip that matches a registered navigation filter, exposing the chosen tip
 * and a one-shot navigation event.
 */
package app.data.manager

import app.livedata.SingleLiveEvent
import app.model.local.entity.TipEntity
import app.ui.flow.NavigationTarget

interface TipManager {
    val updates: SingleLiveEvent<NavigationTarget>
    fun addFilter(filter: NavigationTarget)
    fun selectMatch(): Boolean
    val selected: TipEntity?
    fun setApplications(applications: List<TipEntity>)
}
