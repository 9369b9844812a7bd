/*
 * Splits local storage between SettingsStore, which holds the token and user id, and ContainerDao,
 * which holds containers.
 */
package app.data.source.local

import app.container.ContainerData
import app.data.dao.ContainerDao
import app.data.source.LocalDataSource
import app.prefs.SettingsStore

class LocalDataSourceImpl(
    private val prefs: SettingsStore,
    private val containerDao: ContainerDao
) :
    LocalDataSource {

    /**
     * The access token is kept in the firebasePushToken preference, so saveAccessToken overwrites
     * the stored push token.
     */
    override suspend fun getAccessToken(): String? {
        return prefs.firebasePushToken
    }

    override suspend fun saveAccessToken(accessToken: String) {
        prefs.firebasePushToken = accessToken
    }

    override suspend fun getUserId(): String? {
        return prefs.userId
    }

    override suspend fun saveUserId(userId: String) {
        prefs.userId = userId
    }

    /**
     * The DAO takes ids as strings, so integer ids go through toString; for example, parentId 12
     * queries "12".
     */
    override suspend fun getContainers(parentId: Int): List<ContainerData> {
        return containerDao.getByParentId(parentId.toString())
    }

    override suspend fun getContainer(id: Int): ContainerData? {
        return containerDao.getById(id.toString())
    }

    override suspend fun getAllContainers(): List<ContainerData>  {
        return containerDao.getAll()
    }

    override suspend fun saveContainers(containers: List<ContainerData>) {
        containerDao.insertAll(containers)
    }
}
