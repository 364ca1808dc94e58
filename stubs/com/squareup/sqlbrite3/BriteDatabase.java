// Stand-in for SqlBrite 3's BriteDatabase (com.squareup.sqlbrite3, not served here): a database over a
// SupportSQLiteOpenHelper with only the members the city picker calls (RecordRepository, CityPickerActivity).
// Each runs at once on the helper's database, with the arguments bound as parameters, as SqlBrite's do.
package com.squareup.sqlbrite3;

import android.content.ContentValues;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

public final class BriteDatabase {
    private final SupportSQLiteOpenHelper helper;

    public BriteDatabase(SupportSQLiteOpenHelper helper, SqlBrite.Logger logger, Scheduler scheduler,
            ObservableTransformer<SqlBrite.Query, SqlBrite.Query> queryTransformer) {
        this.helper = helper;
    }

    public Cursor query(String sql, Object... args) {
        return helper.getReadableDatabase().query(sql, args);
    }

    public long insert(String table, int conflictAlgorithm, ContentValues values) {
        return helper.getWritableDatabase().insert(table, conflictAlgorithm, values);
    }

    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, String... whereArgs) {
        return helper.getWritableDatabase().update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }
}
