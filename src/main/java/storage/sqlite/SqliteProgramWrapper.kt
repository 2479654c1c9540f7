/*
 * Wraps an Android SQLiteProgram and forwards each bind and close call to it unchanged, so indexes
 * keep SQLiteProgram's one-based numbering.
 */
package storage.sqlite

import android.database.sqlite.SQLiteProgram

internal open class SqliteProgramWrapper constructor(
    val delegate: SQLiteProgram
) : F2.d_2 {
    override fun D(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun Z(index: Int) {
        delegate.bindNull(index)
    }

    /**
     * Closing releases the wrapped program.
     */
    override fun close() {
        delegate.close()
    }

    override fun k(index: Int, value: String) {
        return delegate.bindString(index, value)
    }

    override fun o(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun w(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

}
