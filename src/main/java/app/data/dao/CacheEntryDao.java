/*
 * Looks up PageRecord rows for a list of string keys through Room. queryByKeys builds an SQL
 * string with one placeholder per key, binds the keys in order, runs the query on the database and
 * turns each cursor row into a PageRecord of ten nullable fields. The cursor and query are
 * released in every case, whether the mapping finishes or throws.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.dao.model.PageRecord;

import app.crypto.base64.Base64Decryptor;
import app.crypto.text.decoder.QueryDecryptor;

import lib.sql.SqlQuery;
import lib.sql.util.PlaceholderUtil;
import lib.sql.util.QueryUtil;
import app.strings.lookup.codes.decoder.StringDecoder;

public final class CacheEntryDao implements CacheEntrySource {
    public final RoomDatabase database;

    public CacheEntryDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<PageRecord> queryByKeys(List<String> keys) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, 160));
        int size = keys.size();
        // One placeholder is appended per key, and the argument count passed to acquire below is
        // that same key count, so the two must stay in step.
        PlaceholderUtil.appendPlaceholders(builder, size);
        SqlQuery query = SqlQuery.acquire(QueryDecryptor.appendDecoded(new byte[]{-92}, 141,
                builder), size + 0);
        // SQL arguments are 1-based: keys ["a", null, "c"] bind "a" at 1, NULL at 2 and "c" at 3,
        // and an empty list binds nothing.
        int index = 1;
        for (String key : keys) {
            if (key == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, key);
            }
            index++;
        }
        database.Ooooo00();
        Cursor cursor = QueryUtil.query(database, query, false, null);
        ArrayList<PageRecord> records;
        try {
            // Column indexes are resolved by name once, before the loop, and reused for every row.
            int longColumn = StringDecoder.columnIndexOrThrow(cursor,
                    Base64Decryptor.decodeBase64(new byte[]{}, 227));
            int firstTextColumn = StringDecoder.columnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 118));
            int secondTextColumn = StringDecoder.columnIndexOrThrow(cursor,
                    Base64Decryptor.decodeBase64(new byte[]{}, 174));
            int firstIntColumn = StringDecoder.columnIndexOrThrow(cursor,
                    Base64Decryptor.decodeBase64(new byte[]{}, 250));
            int secondIntColumn = StringDecoder.columnIndexOrThrow(cursor,
                    Base64Decryptor.decodeBase64(new byte[]{}, 65));
            int thirdTextColumn = StringDecoder.columnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 75));
            int fourthTextColumn = StringDecoder.columnIndexOrThrow(cursor,
                    Base64Decryptor.decodeBase64(new byte[]{}, 164));
            int fifthTextColumn = StringDecoder.columnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, 42));
            int thirdIntColumn = StringDecoder.columnIndexOrThrow(cursor,
                    Base64Decryptor.decodeBase64(new byte[]{}, 107));
            int sixthTextColumn = StringDecoder.columnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 74));
            // Sized to the row count so the list need not grow while rows are added.
            records = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each column is tested with isNull before it is read, and numbers are read into
                // boxed types, so an SQL NULL becomes null rather than 0.
                Long longValue = cursor.isNull(longColumn) ? null : Long.valueOf(cursor.getLong(longColumn));
                String firstText = cursor.isNull(firstTextColumn) ? null : cursor.getString(firstTextColumn);
                String secondText = cursor.isNull(secondTextColumn) ? null : cursor.getString(secondTextColumn);
                Integer firstInt = cursor.isNull(firstIntColumn) ? null : Integer.valueOf(cursor.getInt(firstIntColumn));
                Integer secondInt = cursor.isNull(secondIntColumn) ? null : Integer.valueOf(cursor.getInt(secondIntColumn));
                String thirdText = cursor.isNull(thirdTextColumn) ? null : cursor.getString(thirdTextColumn);
                String fourthText = cursor.isNull(fourthTextColumn) ? null : cursor.getString(fourthTextColumn);
                String fifthText = cursor.isNull(fifthTextColumn) ? null : cursor.getString(fifthTextColumn);
                Integer thirdInt = cursor.isNull(thirdIntColumn) ? null : Integer.valueOf(cursor.getInt(thirdIntColumn));
                String sixthText = cursor.isNull(sixthTextColumn) ? null : cursor.getString(sixthTextColumn);
                // The constructor argument order follows the column order read above; reordering
                // either side would put values in the wrong fields.
                records.add(new PageRecord(longValue, firstText, secondText, firstInt, secondInt, thirdText,
                        fourthText, fifthText, thirdInt, sixthText));
            }
        } finally {
            // Runs even if a column lookup or row read throws, so the cursor is closed and the
            // query released before the error propagates.
            cursor.close();
            query.release();
        }
        return records;
    }
}
