/*
 * Supplies the app's single Room database together with a hand-written implementation of it.
 * getDatabase builds the database once per process from the application context, then returns that
 * same object on every later call. AppDatabase_Impl's open helper creates the three tables when
 * the database file is new. Each of its DAO getters builds its DAO on first use and reuses it
 * afterwards. IDENTITY_HASH is written into Room's master table and expected on every later open,
 * so the value and the stored row must stay in step.
 */
package com.renbevia.msg.photo.recovery.data.database

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDao
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatDaoImpl
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDao
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaDaoImpl
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserDao
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserDaoImpl

/**
 * The app's Room database: `chat` (messages, chatDao()), `media` (kept files, mediaDao()) and
 * `user` (conversations, userDao()).
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    abstract fun mediaDao(): MediaDao

    abstract fun userDao(): UserDao

    companion object {
        /**
         * Volatile lets the unsynchronized first read in getDatabase see an instance that another
         * thread has fully built.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second null check runs under the lock, so two threads that both missed the
                // fast path still build only one database. Using applicationContext keeps a
                // passed-in Activity from being held for the life of the process.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "recovery.db")
                    .build().also { instance = it }
            }
    }
}

/** What Room's annotation processor would generate for AppDatabase; Room loads it by name. */
class AppDatabase_Impl : AppDatabase() {
    @Volatile
    private var chatDao: ChatDao? = null

    @Volatile
    private var mediaDao: MediaDao? = null

    @Volatile
    private var userDao: UserDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version of these tables. The identity hash is passed twice, once
        // as Room's current hash and once as its legacy hash.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // These column names must match the ones ChatDaoImpl binds in its insert and
                // update and looks up in its reads, since it addresses every column by name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `userName` TEXT, `avatarPath` TEXT, `message` TEXT, `hasWithdrawn` INTEGER NOT NULL, `hasRead` INTEGER NOT NULL, `fromUser` TEXT, `isGroupConversation` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `mediaFilePath` TEXT, `mediaId` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `tag` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`fileName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `absolutePath` TEXT, `originAbsPath` TEXT, `fileType` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `author` TEXT, `copied` INTEGER NOT NULL, `downloadSuc` INTEGER NOT NULL, `mimeType` TEXT, `createTime` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `fileHashCode` INTEGER NOT NULL, `length` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `recallTimeMillis` INTEGER NOT NULL, `avatarPath` TEXT, `userName` TEXT, `chatId` INTEGER NOT NULL)")
                // The composite key lets one userName have a separate row for each appType.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`userName` TEXT NOT NULL, `avatarPath` TEXT, `tag` TEXT, `modifyTime` INTEGER NOT NULL, `lastMsg` TEXT, `latestMsgUpdateTimeMillis` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `notificationMsgCount` INTEGER NOT NULL, `tempMsg` TEXT, `isGroup` INTEGER NOT NULL, `appType` INTEGER NOT NULL, `totalMsgCount` INTEGER NOT NULL, `avatarUpdateTime` INTEGER NOT NULL, PRIMARY KEY(`userName`, `appType`))")
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `chat`")
                db.execSQL("DROP TABLE IF EXISTS `media`")
                db.execSQL("DROP TABLE IF EXISTS `user`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            // The open database is recorded before the invalidation tracker is set up on this
            // connection to follow writes to the three tables.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {}

            override fun onPostMigrate(db: SupportSQLiteDatabase) {}

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        val helperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(helperConfig)
    }

    /**
     * The two empty maps mean there are no shadow tables and no views, so only chat, media and
     * user are tracked for change notifications.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "chat", "media", "user")

    override fun clearAllTables() {
        // Clearing blocks on disk work, so it is refused on the main thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `chat`")
            db.execSQL("DELETE FROM `media`")
            db.execSQL("DELETE FROM `user`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Once the rows are gone, a full WAL checkpoint runs and then a VACUUM shrinks the
            // file. VACUUM cannot run inside a transaction, so it is skipped while an outer
            // transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * This uses the same double-checked caching as getDatabase, so each DAO is built once per
     * database and later calls return it without locking.
     */
    override fun chatDao(): ChatDao =
        chatDao ?: synchronized(this) { chatDao ?: ChatDaoImpl(this).also { chatDao = it } }

    override fun mediaDao(): MediaDao =
        mediaDao ?: synchronized(this) { mediaDao ?: MediaDaoImpl(this).also { mediaDao = it } }

    override fun userDao(): UserDao =
        userDao ?: synchronized(this) { userDao ?: UserDaoImpl(this).also { userDao = it } }

    private companion object {
        const val IDENTITY_HASH = "recovery-1"
    }
}
