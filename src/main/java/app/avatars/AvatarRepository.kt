/*
 * Declares one suspending lookup that returns the complete avatar list.
 */
package app.avatars

import app.model.local.entity.Avatar

interface AvatarRepository {
    suspend fun getAvatars(): List<Avatar>
}
