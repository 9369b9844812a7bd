/*
 * A function object that launches the tapped ThirdApp through ThirdPartyAppFragment.launchApp.
 */
package app.thirdparty

import app.model.ThirdApp
import com.sellenia.edlock.component.third.ThirdPartyAppFragment

class ThirdPartyOnPressedReference(private val fragment: ThirdPartyAppFragment) : (ThirdApp) -> Unit {
    override fun invoke(app: ThirdApp) {
        ThirdPartyAppFragment.launchApp(fragment, app)
    }
}
