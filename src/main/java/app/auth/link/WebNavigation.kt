/*
 * Builds the NavDirections for the in-app web page of a given Type, as an
 * ErrorState.WebDirections.
 */
package app.auth.link

import androidx.navigation.NavDirections
import app.databinding.ErrorState
import com.sellenia.edlock.component.web.Type

class WebNavigation {

    companion object {
        fun toWebPage(type: Type, url: String?): NavDirections {
            return ErrorState.WebDirections(type, null)
        }
    }
}
