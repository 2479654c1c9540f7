/*
 * Declares a closeable database connection: transaction control, compiled statements built from
 * SQL text, raw execution, and queries that take an SqlQuery and return a Cursor, one variant
 * cancellable through a CancellationSignal.
 */
package app.database

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal

import java.io.Closeable

/**
 * A database connection that runs statements, queries and transactions.
 */
interface SqlDatabase : Closeable {
    fun beginTransaction()

    fun endTransaction()

    fun setTransactionSuccessful()

    fun compileStatement(sql : String) : SqlStatement

    @Throws(SQLException::class)
    fun execSql(sql : String)

    fun query(query : SqlQuery) : Cursor

    fun queryWithSignal(query : SqlQuery, signal : CancellationSignal) : Cursor

    fun yieldIfContendedSafely()

    fun isOpen() : Boolean

    fun isWriteAheadLogging() : Boolean
}
