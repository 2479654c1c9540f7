package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.io.Closeable
import java.io.File

import storage.sqlite.SqliteDatabase

interface SqliteOpenHelper : Closeable {


    fun getWritableDatabase(): SqlDatabase

    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    /**
     * A callback class to manage the lifecycle of the underlying database.
     */
    abstract class Callback2(version: Int) {
        // The version this callback was built with, fixed at construction.
        val version: Int

        init {
            this.version = version
        }

        abstract fun onConfigure(db: SqliteDatabase)

        abstract fun onCreate(db: SqliteDatabase)

        abstract fun onUpgrade(db: SqliteDatabase, oldVersion: Int, newVersion: Int)

        abstract fun onDowngrade(db: SqliteDatabase, oldVersion: Int, newVersion: Int)

        abstract fun onOpen(db: SqliteDatabase)

        companion object {
            /**
             * Deletes the database file, unless it is in memory or the name is blank.
             */
            @JvmStatic
            fun deleteDatabaseFile(fileName: String) {
                // Skips in-memory databases, matched in any case, and names that are empty or made
                // only of spaces or control characters.
                if (fileName.equals(":memory:", ignoreCase = true) || fileName.trim { it <= ' ' }
                        .length == 0) {
                    return
                }
                // Any failure is swallowed, so a missing or locked file gives no error to the
                // caller.
                try {
                    SQLiteDatabase.deleteDatabase(File(fileName))
                } catch (ignore: Exception) {
                }
            }
        }
    }

    /**
     * Configuration used by a [Factory] to create a [SqliteOpenHelper].
     */
    class Configuration2(
        val context: Context?,
        val name: String?,
        val callback: Callback2,

        val allowMultiThreading: Boolean,
        val useNoBackup: Boolean
    )

    /**
     * Factory class to create instances of [SqliteOpenHelper]
     * using [Configuration2].
     */
    interface Factory {
        /**
         * Creates a new instance of SQLiteOpenHelper using the given configuration.
         *
         * @param configuration The configuration for the database.
         * @return an instance of SQLiteOpenHelper that can be used to access
         * the database.
         */
        fun create(
            configuration: Configuration2
        ): SqliteOpenHelper
    }
}
