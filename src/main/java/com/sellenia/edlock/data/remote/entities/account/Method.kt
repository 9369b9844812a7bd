/*
 * Serializable set of account sign-in kinds, encoded by constant name.
 */
package com.sellenia.edlock.data.remote.entities.account

import kotlinx.serialization.Serializable

@Serializable
enum class Method {
    Anonymous,
    Google,
    Facebook,
    Email
}
