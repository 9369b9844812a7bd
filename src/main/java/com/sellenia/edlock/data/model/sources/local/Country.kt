/*
 * Describes one country entry decoded from capitalized JSON keys.
 */
package com.sellenia.edlock.data.model.sources.local

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only ShortCountryName and CountryCode must be present; a missing Filename or GroupStart decodes
 * to null.
 */
@Serializable
data class Country(
    @SerialName("ShortCountryName") val shortCountryName: String,
    @SerialName("Filename") val filename: String? = null,
    @SerialName("GroupStart") val groupStart: Boolean? = null,
    @SerialName("CountryCode") val countryCode: String
)
