/*
 * Declares suspending reads and inserts for ContainerData, plus a default insertAll that stores
 * whole trees.
 */
package app.data.dao

import app.container.ContainerData

interface ContainerDao {
    suspend fun getAll(): List<ContainerData>

    suspend fun getByParentId(parentId: String): List<ContainerData>

    suspend fun getById(id: String): ContainerData?

    suspend fun insert(container: ContainerData): Long

    /**
     * Inserts depth-first with each parent before its children, and treats null children as empty;
     * e.g. A with children B (holding D) and C inserts A, B, D, C, and the Long results of insert
     * are discarded.
     */
    suspend fun insertAll(items: List<ContainerData>) {
        items.forEach { insert(it); insertAll(it.children.orEmpty()) }
    }
}
