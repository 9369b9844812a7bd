/*
 * Supplies avatar categories by returning the avatars from AvatarRepository without change.
 */
package app.data.repository2

import app.model.local.entity.Avatar
import app.data.repository.CategorySource
import app.avatars.AvatarRepository

class LocalCodeRepository(private val localSource: AvatarRepository) : CategorySource {

    override suspend fun getCategories(): List<Avatar> {

        return localSource.getAvatars()

    }

}
