/*
 * Adds execution to the bind wrapper: l returns the rows changed by an update or delete, and w0
 * returns the inserted row ID.
 */
package storage.sqlite

import android.database.sqlite.SQLiteStatement

internal class SqliteStatementWrapper(
    val statement: SQLiteStatement
) : SqliteProgramWrapper(statement), F2.f_2 {

    override fun l(): Int {
        return statement.executeUpdateDelete()
    }

    override fun w0(): Long {
        return statement.executeInsert()
    }
}
