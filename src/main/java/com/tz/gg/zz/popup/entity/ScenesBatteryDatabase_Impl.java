/*
 * Supplies the Room plumbing behind ScenesBatteryDatabase. createOpenHelper wraps a
 * schema-version-2 RoomOpenHelper delegate in the SQLite helper built by the configured factory,
 * createInvalidationTracker sets up change tracking, and sceneDao lazily builds one shared
 * PageDaoImpl. Room drives the delegate's hooks: createAllTables and onCreate for a new file,
 * onPreMigrate and onPostMigrate around migrations, onValidateSchema to compare the stored table
 * with the expected one, then onOpen. Every SQL statement, table name and identity hash comes from
 * ByteDecoder.decode or oo00OOO_2.o00oOo calls.
 */
package com.tz.gg.zz.popup.entity;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import oOOo0O0.ooOoO0OO.oo00OOO_2;

import app.cache.dao.PageDao;
import app.cache.dao.PageDaoImpl;
import com.common.text.codec.bytes.ByteDecoder;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {

    /**
     * Volatile so the double-checked locking in sceneDao publishes a fully constructed DAO to
     * other threads.
     */
    public volatile PageDao batteryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. When the stored version differs, Room runs migrations or,
        // if destructive fallback is allowed, calls dropAllTables and then createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs three statements, in this order, only when the database file is first
                // created.
                db.execSQL(ByteDecoder.decode(new byte[]{}, 222));
                db.execSQL(ByteDecoder.decode(new byte[]{}, 120));
                db.execSQL(oo00OOO_2.o00oOo(new byte[]{}, 161));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs one statement. The callback loop after it does no work beyond requiring
                // each registered callback to be non-null.
                db.execSQL(oo00OOO_2.o00oOo(new byte[]{}, 85));
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // callbacks have no destructive-migration work; only checked for null
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker so the tracker
                // works on the newly opened handle. User onOpen callbacks run last and see a ready
                // database.
                ScenesBatteryDatabase_Impl.this.mDatabase = db;
                ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run, so no trigger fires against
                // tables that a migration is changing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        // callbacks have no create work; only checked for null
                        Objects.requireNonNull(ScenesBatteryDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Column arguments are name, type, notNull, primary-key position, default and
                // source. The first column is the primary key (position 1) and may be null. The
                // other two are required and are not part of the key.
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);

                hashMap.put(ByteDecoder.decode(new byte[]{}, 231),
                        new TableInfo.Column(oo00OOO_2.o00oOo(new byte[]{}, 141),
                                ByteDecoder.decode(new byte[]{}, 198),
                                false,1,null,1));
                hashMap.put(ByteDecoder.decode(new byte[]{}, 167),
                        new TableInfo.Column(ByteDecoder.decode(new byte[]{}, 140),
                                ByteDecoder.decode(new byte[]{}, 219),
                                true,0,null,1));
                hashMap.put(ByteDecoder.decode(new byte[]{}, 97),
                        new TableInfo.Column(ByteDecoder.decode(new byte[]{}, 149),
                                oo00OOO_2.o00oOo(new byte[]{}, 70),
                                true, 0,null,1));
                final HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
                final HashSet<TableInfo.Index> hashSet1 = new HashSet<>(0);
                // Empty foreign-key and index sets mean any foreign key or index found in the file
                // makes the comparison fail.
                final TableInfo expected = new TableInfo(ByteDecoder.decode(new byte[]{}, 43),
                        hashMap, hashSet, hashSet1);
                final TableInfo existing = TableInfo.read(db,
                        ByteDecoder.decode(new byte[]{}, 17));
                // On a mismatch the message joins the expected and existing descriptions, and Room
                // rejects the open with that message.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            oo00OOO_2.o00oOo(new byte[]{}, 55) + expected + oo00OOO_2.o00oOo(new byte[]{}, 33) + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, ByteDecoder.decode(new byte[]{}, 150),
                oo00OOO_2.o00oOo(new byte[]{}, 158));
        Context context = configuration.context;
        String name = configuration.name;
        // A configuration without a context is rejected here, before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }else {
            SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context)
                    .name(name)
                    .callback(openHelper)
                    .build();
            // The configured factory builds the real helper, with openHelper as its callback so
            // the delegate hooks above run.
            return configuration.sqliteOpenHelperFactory.create(config);
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or view-to-table links are registered. Only the
        // decoded name list is tracked.
        HashMap<String, String> map0 = new HashMap<>(0);
        HashMap<String, Set<String>> map1 = new HashMap<>(0);
        return new InvalidationTracker(this,map0,map1,oo00OOO_2.o00oOo(new byte[]{}, 97));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // PageDao is mapped to an empty list, so Room expects no type converters for it.
        final HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        List<Class<?>> list = Collections.emptyList();
        map.put(PageDao.class, list);
        return map;
    }

    @Override
    public PageDao sceneDao() {
        // Fast path with no lock once the DAO exists.
        if (batteryDao != null) {
            return batteryDao;
        }
        synchronized (this) {
            // The second check inside the lock stops two threads that both passed the first check
            // from creating two instances.
            if (batteryDao == null) {
                batteryDao = new PageDaoImpl(this);
            }
            return batteryDao;
        }
    }

}
