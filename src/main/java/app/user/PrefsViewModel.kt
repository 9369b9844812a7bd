/*
 * Base view model that gives its subclasses error handling and an overridable AppSettings
 * instance.
 */
package app.user

import app.base.model.ErrorHandlingViewModel
import app.prefs.AppSettings

open class PrefsViewModel(open val prefs: AppSettings) : ErrorHandlingViewModel()
