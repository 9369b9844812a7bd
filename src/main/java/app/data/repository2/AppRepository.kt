/*
 * Reads device app information for the rest of the app and keeps the stored LockedEntity rows
 * through lockedApplicationDao. Usage times come from the system usage-stats service and the
 * launchable app list from the package manager. Saved rows are read, observed, written or deleted
 * by passing each call straight to one of the two DAOs. No state is held beyond the context and
 * the DAOs, so the methods may be called in any order.
 */
package app.data.repository2

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import app.data.dao.LessonDao
import app.data.dao.QuizDao
import app.model.ThirdApp
import app.model.entity.ApplicationModel
import app.model.local.entity.LockedEntity
import app.model.local.entity.NewAppEntity
import app.data.repository.ProgressSource
import app.utils.internalPackages
import com.edplus.times.tables.R
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import java.util.HashMap

class AppRepository(private val context: Context, private val lockedApplicationDao: LessonDao, private val newApplicationDao: QuizDao) : ProgressSource {

    override suspend fun getCounters(): Map<String, Long> {

        @Suppress("WrongConstant")
        val usageStatsManager =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            } else {
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            }

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -1)
        // Monthly buckets over the past year can give several entries for one package, so the loop
        // below keeps only the latest lastTimeUsed: entries of 100, 250 and 200 for one package
        // leave 250. An empty result gives an empty map.
        val usageStatsList = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_MONTHLY, calendar.timeInMillis,
            System.currentTimeMillis()
        )
        // Latest use time per package over the last year
        val map = HashMap<String, Long>()
        for (usageStats in usageStatsList) {
            if (map[usageStats.packageName] != null) {
                if (usageStats.lastTimeUsed > map[usageStats.packageName]!!) {
                    map[usageStats.packageName] = usageStats.lastTimeUsed
                }
            } else {
                map[usageStats.packageName] = usageStats.lastTimeUsed
            }
        }

        return map

    }

    override suspend fun removeItem(app: String) {

        lockedApplicationDao.deleteById(app)

    }

    override suspend fun getItemList(): List<ApplicationModel> {

        val packageManager = context.packageManager
        val mainIntent =
            Intent(Intent.ACTION_MAIN, null).apply { addCategory(Intent.CATEGORY_LAUNCHER) }

        // Launcher activities, except those whose package contains an entry of LockUtils.internalPackages
        val appList = packageManager.queryIntentActivities(mainIntent, 0).mapNotNull {

            // The match is by substring, so any package whose name contains an entry is dropped. A
            // package with several launcher activities yields one model per activity, because
            // nothing removes duplicates.
            if (internalPackages.none { p -> it.activityInfo.packageName.contains(p) }) {

                ApplicationModel(
                    it.activityInfo.packageName,
                    it.activityInfo.loadLabel(packageManager).toString(),
                    launchName = it.activityInfo.name
                )

            } else {

                null

            }

        }.toMutableList()

        appList.sortWith(ApplicationModel.ApplicationNameComparator())
  
        return appList

    }

    override fun observeItems(): Flow<List<LockedEntity>> {

        return lockedApplicationDao.observeAll()

    }

    override suspend fun saveItem(item: LockedEntity) {

        lockedApplicationDao.upsert(item)

    }

    override suspend fun saveRecord(item: NewAppEntity) {

        newApplicationDao.insert(item)

    }

    /**
     * Builds a new LockedEntity from only the package and class name, with the remaining
     * constructor arguments fixed at null, false and null, so the written row carries no earlier
     * values for those fields.
     */
    override suspend fun updateEntry(app: String, className: String) {

        lockedApplicationDao.upsert(
            LockedEntity(app, null, false, null, className)
        )

    }

    override suspend fun getStoredItems(): List<LockedEntity> {

        return lockedApplicationDao.getAll()

    }

    /**
     * Returns the same three hard-coded entries on every call, in a fixed order, with titles read
     * from string resources and a drawable id for each icon.
     */
    override suspend fun getCategories(): List<ThirdApp> {

        val list = mutableListOf<ThirdApp>()

        list.add(
            ThirdApp(
                title = context.getString(R.string.app_seal_saver_name),
                packageName = "com.edplus.sealsaver",
                int = R.drawable.ic_logo_sealsaver
            )
        )

        list.add(ThirdApp(
            title = context.getString(R.string.app_match_shake_name),
            packageName = "com.edplus.matchshake",
            int = R.drawable.ic_logo_matchshake
        ))

        list.add(ThirdApp(
            title = context.getString(R.string.app_planet_zorg_name),
            packageName = "com.edplus.planetzorg",
            int = R.drawable.ic_logo_planetzorg
        ))

        return list

    }

}
