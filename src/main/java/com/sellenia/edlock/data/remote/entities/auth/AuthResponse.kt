/*
 * Serializable authentication reply carrying tokens and user identity fields.
 */
package com.sellenia.edlock.data.remote.entities.auth

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding tolerates absent keys.
 */
@Serializable
data class AuthResponse(
    val expiresIn: String? = null,
    val displayName: String? = null,
    val kind: String? = null,
    val idToken: String? = null,
    val registered: Boolean? = null,
    val localId: String? = null,
    val email: String? = null,
    val refreshToken: String? = null
)
