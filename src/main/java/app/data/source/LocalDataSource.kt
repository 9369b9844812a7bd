/*
 * Declares local persistence for an access token, a user id and containers, which can be read by
 * parent id, by id or all at once.
 */
package app.data.source

import app.container.ContainerData

interface LocalDataSource {

    suspend fun getAccessToken(): String?

    suspend fun saveAccessToken(accessToken: String)

    suspend fun getUserId(): String?

    suspend fun saveUserId(userId: String)


    suspend fun getContainers(parentId: Int): List<ContainerData>
    suspend fun getContainer(id: Int): ContainerData?

    suspend fun saveContainers(containers: List<ContainerData>)
    suspend fun getAllContainers(): List<ContainerData>
}
