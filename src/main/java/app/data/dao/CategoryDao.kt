/*
 * Declares one suspending read that yields a list of Avatar entities.
 */
package app.data.dao

import app.model.local.entity.Avatar

interface CategoryDao {

    suspend fun getAllCategories(): List<Avatar>
}
