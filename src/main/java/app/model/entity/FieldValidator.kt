/*
 * Pairs a value of any type, or null, with a ResultStatus.
 */
package app.model.entity

import app.ui.flow.ResultStatus

data class FieldValidator<T>(var fields: T?, var status: ResultStatus)
