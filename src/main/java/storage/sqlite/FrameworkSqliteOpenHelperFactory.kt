/*
 * Builds a FrameworkSQLiteOpenHelper from the configuration, passing its five fields a through e
 * in that order.
 */
package storage.sqlite

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

internal class FrameworkSqliteOpenHelperFactory : F2.c_2.c_3 {
    override fun a(configuration: F2.c_2.b_2): F2.c_2 {
        return FrameworkSQLiteOpenHelper(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e
        )
    }
}
