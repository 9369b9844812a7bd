/*
 * Serves the avatar list by delegating to a category data-access object; the context parameter is
 * accepted but not kept as a property.
 */
package app.avatars.impl

import android.content.Context
import app.avatars.AvatarRepository
import app.data.dao.CategoryDao
import app.model.local.entity.Avatar

class AvatarRepositoryImpl(
    private val avatarDao: CategoryDao,
    context: Context
) : AvatarRepository {

    override suspend fun getAvatars(): List<Avatar> {
        // Returns the DAO's full category list unchanged as avatars, with no filtering or mapping.
        return avatarDao.getAllCategories()
    }

}
