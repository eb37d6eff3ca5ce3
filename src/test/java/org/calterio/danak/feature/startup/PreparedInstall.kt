package org.calterio.danak.feature.startup

import android.content.Context
import androidx.core.content.FileProvider
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.runBlocking
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.core.cache.AssetFile
import org.calterio.danak.core.cache.PreferencesManager
import org.calterio.danak.core.database.ApplicationDatabase
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserEntity
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.core.unit.UnitManager
import org.json.JSONObject
import org.meltelio.utils.ConfigManager

/**
 * A device as the app leaves it at each step of the start chain: installed assets (the masterlists
 * of stubs/data), the Room database, the preferences. Each step is one call, so a test states the
 * install it starts from.
 */
class PreparedInstall(val context: Context, databaseFile: String? = null) {

    val assetsRoot = File(context.filesDir, "assets")

    /**
     * In memory, or the app's own database file when the app itself is started on this install.
     * Queries run on the calling thread, so each use case finishes before the next line.
     */
    val database: ApplicationDatabase = (databaseFile?.let { Room.databaseBuilder(context, ApplicationDatabase::class.java, it) }
        ?: Room.inMemoryDatabaseBuilder(context, ApplicationDatabase::class.java))
        .allowMainThreadQueries()
        .setQueryExecutor { it.run() }
        .setTransactionExecutor { it.run() }
        .build()

    val preferences: PreferencesManager = PreferencesManager.createInstance(context).let { PreferencesManager.getInstance() }
    val unitExtraData = preferences.unitExtraDataManager

    var userId = -1L
    var studyListId = -1L

    init {
        // FileProvider keeps each authority's roots in a static cache, which would outlive this
        // test's data directory: an earlier test's roots must not answer for this one.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        AssetUtils.assetsRoot = assetsRoot
        AssetUtils.contentResolver = context.contentResolver
        ConfigManager.reset()
    }

    /** The asset installer's record of a finished install of version 116, and the files themselves. */
    fun assetsInstalled(): PreparedInstall = apply {
        masterlistsSource().parentFile!!.copyRecursively(assetsRoot, overwrite = true)
        ConfigManager.reset()
        preferences.assetsExtraDataManager.addAssetToRequiredAssets(AssetFile("masterlists/units/units.json", "0", 1))
        preferences.assetsExtraDataManager.setLastInstalledVersionCode(116)
        unitExtraData.setShouldUpdateUnitsInDb(true)
    }

    /** What the database-refresh screen does. */
    fun listsLoaded(): PreparedInstall = apply {
        runBlocking { UnitManager(database, File(assetsRoot, "masterlists")).updateListsAndUnits() }
        unitExtraData.setShouldUpdateUnitsInDb(false)
    }

    fun userActive(): PreparedInstall = apply {
        userId = runBlocking { database.userDAO().createUser(UserEntity("Sara", "Karimi", null, false)) }
        unitExtraData.setCurrentUser(userId)
    }

    fun listActive(): PreparedInstall = apply {
        studyListId = runBlocking { database.listDAO().getStudyLists().first().id }
        unitExtraData.setActiveStudyList(userId, studyListId)
    }

    fun aboutUsShown(): PreparedInstall = apply { unitExtraData.setShouldShowAboutUs(false) }

    fun studyDayComplete(): PreparedInstall = apply {
        unitExtraData.setLastWorkDay(userId, studyListId, DayHelper.getCurrentDay())
        unitExtraData.setWorkDayCompleted(userId, studyListId, true)
    }

    /** The user has played the list's last unit (masterlists: 3 units in the study list). */
    fun listComplete(): PreparedInstall = apply {
        runBlocking {
            val last = database.unitListDAO().getUnitList(studyListId, 3L)!!
            database.userActivityDAO().setUserActivity(
                UserActivityEntity(userId, last.id, System.currentTimeMillis(), true, false, null)
            )
        }
    }

    fun updateAvailable(versionCode: Int): PreparedInstall = apply {
        preferences.appVersionExtraDataManager.setAvailableUpdateVersion(versionCode, "0.69.0")
    }

    /** Night hours from [start] to [end] in the engine's config: 0 to 0 is always night, 24 to 0 never. */
    fun nightHours(start: Int, end: Int): PreparedInstall = apply {
        val file = File(assetsRoot, ConfigManager.CONFIG_FILE)
        file.parentFile!!.mkdirs()
        val config = if (file.isFile) JSONObject(file.readText()) else JSONObject()
        file.writeText(config.put("nightModeStartHour", start).put("nightModeEndHour", end).toString())
        ConfigManager.reset()
    }

    fun close() = database.close()

    companion object {
        /** The masterlists in the asset tree the server stand-in serves (stubs/data/assets). */
        fun masterlistsSource(): File =
            listOf("../stubs/data/assets/masterlists", "stubs/data/assets/masterlists")
                .map { File(it) }.first { it.isDirectory }
    }
}

/** Keeps what the use cases report, so a test can say no error was reported. */
class RecordingLogger : Logger {
    val errors = mutableListOf<String>()
    override fun reportEvent(eventName: String, attributes: Map<String, Any>) {}
    override fun reportError(message: String, throwable: Throwable) { errors += message }
    override fun putEnvironmentValue(key: String, value: String) {}
}
