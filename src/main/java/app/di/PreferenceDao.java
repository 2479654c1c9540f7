package app.di;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

/**
 * Room DAO for the Preference table.
 */
public final class PreferenceDao implements Z2.f_2 {

    /**
     * Object-typed. b and a cast it to WorkDatabase_Impl, so they work only on instances from the
     * first constructor.
     */
    public final Object __db;

    public final Object __insertionAdapterOfPreference;

    public PreferenceDao(final WorkDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfPreference = new Z2.g_2(__db);
    }

    @Override
    public void b(final Z2.e_2 entity) {
        // The insert runs inside a transaction. If f throws, setTransactionSuccessful is skipped
        // and endTransaction commits nothing.
        final RoomDatabase db = (WorkDatabase_Impl) __db;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((Z2.g_2) __insertionAdapterOfPreference).f(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Long a(final String key) {
        final String _sql = "SELECT long_value FROM Preference where `key`=?";
        final B2.h_2 _statement = B2.h_2.f(1, _sql);
        // SQLite bind indexes start at 1.
        int _argIndex = 1;
        _statement.k(_argIndex, key);
        final RoomDatabase db = (WorkDatabase_Impl) __db;
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = db.query(_statement, null);
        try {
            Long _result;
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getLong(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when reading throws.
            _cursor.close();
            _statement.s();
        }
    }

    public PreferenceDao(AppComponent component, RetainedComponent retainedComponent) {
        this.__db = component;
        this.__insertionAdapterOfPreference = retainedComponent;
    }
}
