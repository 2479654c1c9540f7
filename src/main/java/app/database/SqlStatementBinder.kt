package app.database

import java.io.Closeable

/**
 * Binds arguments into a compiled statement; close it once it is no longer used.
 */
interface SqlStatementBinder : Closeable {
    /**
     * Binds the blob [value] at [index].
     */
    fun bindBlob(
        index: Int,
        value: ByteArray
    )

    /**
     * Binds null at [index].
     */
    fun bindNull(index: Int)

    /**
     * Binds the string [value] at [index].
     */
    fun bindString(
        index: Int,
        value: String
    )

    /**
     * Binds the double [value] at [index].
     */
    fun bindDouble(
        index: Int,
        value: Double
    )

    /**
     * Binds the long [value] at [index].
     */
    fun bindLong(index: Int, value: Long)
}
