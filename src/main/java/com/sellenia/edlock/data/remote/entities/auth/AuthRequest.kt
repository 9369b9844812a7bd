/*
 * Serializable email and password pair; both are required, non-null strings.
 */
package com.sellenia.edlock.data.remote.entities.auth

import kotlinx.serialization.Serializable

@Serializable
data class AuthRequest(
    val email: String,
    val password: String
)
