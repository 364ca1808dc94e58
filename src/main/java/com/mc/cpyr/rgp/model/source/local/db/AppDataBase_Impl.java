/*
 * Supplies the Room database implementation behind AppDataBase: an SQLite open helper that
 * creates, drops and validates three tables at schema version 2, an invalidation tracker over
 * three table names, and a lazily created RecordDao. Room drives the flow. createOpenHelper is
 * called with the DatabaseConfiguration, and the returned helper later calls the delegate's
 * createAllTables, onCreate, schema validation and onOpen hooks as the file is created, migrated
 * or opened. onOpen stores the live connection in mDatabase and starts invalidation tracking,
 * which the RecordDaoImpl from dataDao shares through this instance. All schema SQL, table names
 * and messages come from decodeBase64 and oOooo0O calls.
 */
package com.mc.cpyr.rgp.model.source.local.db;

import app.config.data.source.local.db.room.dao.AuxiliaryDao;
import app.config.dao.RecordDao;
import app.config.dao.RecordDaoImpl;
import app.config.data.source.local.db.room.dao.SecondaryDao;
import app.crypto.base64.Base64Decryptor;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import oO0O0O0.oo00OOOO.o000OOO;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
    public static final int INITIAL_STATE;
    // Cached DAO. It is volatile so that the unlocked read in dataDao sees a fully built
    // RecordDaoImpl published by another thread, which the double-checked locking there depends
    // on.
    public volatile RecordDao dao;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> Oooo() {
        // Maps each of the three DAO interfaces to an empty list. The raw HashMap is returned as
        // the generic Map type through an unchecked conversion, which the class-level suppression
        // covers.
        HashMap map = new HashMap<>();
        map.put(RecordDao.class, Collections.emptyList());
        map.put(SecondaryDao.class, Collections.emptyList());
        map.put(AuxiliaryDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's 2 is the schema version. The two strings after the delegate are
        // RoomOpenHelper's identity hash and legacy hash arguments, which it compares with the
        // hash stored in the file to detect a changed schema.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Runs only when the file has no schema yet. The five statements execute in this
                // order, and if one throws, the ones after it are not run.
                db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 187));
                db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 20));
                db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 68));
                db.execSQL(o000OOO.oOooo0O(new byte[]{}, 152));
                db.execSQL(o000OOO.oOooo0O(new byte[]{}, 184));
            }

            @Override
            public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Called before migration steps run; Room's DBUtil removes the FTS synchronisation
                // triggers so that the migration does not fire them.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Used when the schema is rebuilt destructively. Three statements run first, then
                // the callback list is walked; a null entry makes requireNonNull throw
                // NullPointerException.
                db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 222));
                db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 68));
                db.execSQL(o000OOO.oOooo0O(new byte[]{}, 245));
                int state = AppDataBase_Impl.INITIAL_STATE;
                final List<RoomDatabase.Callback> mCb = AppDataBase_Impl.this.mCallbacks;
                if (mCb != null) {
                    // the callbacks have nothing to do here; each one is only checked for presence
                    final int size = mCb.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {

            }

            @Override
            public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                int state = AppDataBase_Impl.INITIAL_STATE;
                // mDatabase is set before internalInitInvalidationTracker so the tracker and later
                // queries use this connection, and the user callbacks run last, after both are
                // ready.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    final int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        RoomDatabase.Callback callback = AppDataBase_Impl.this.mCallbacks.get(i);
                        // Unlike onCreate and dropAllTables, each registered callback is actually
                        // invoked here; a null entry throws when it is dereferenced.
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                int state = AppDataBase_Impl.INITIAL_STATE;
                final List<RoomDatabase.Callback> mCb = AppDataBase_Impl.this.mCallbacks;
                if (mCb != null) {
                    // the callbacks have nothing to do here; each one is only checked for presence
                    final int size = mCb.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(AppDataBase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Checks three tables in turn and returns on the first mismatch, so a failure
                // message describes only that table and later tables go unchecked. Each Column
                // takes name, type, notNull, primary-key position, default value and created-from.
                // Position 1 marks the single key column and 0 an ordinary column. The capacity 11
                // equals the eleven columns put into the map.
                final HashMap<String, androidx.room.util.TableInfo.Column> columns = new HashMap<>(11);
                columns.put(o000OOO.oOooo0O(new byte[]{}, 75),
                        new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 96), o000OOO.oOooo0O(new byte[]{}, 252), true, 1,null, 1));
                columns.put(o000OOO.oOooo0O(new byte[]{}, 162),
                        new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 209), Base64Decryptor.decodeBase64(new byte[]{}, 61), true, 0, null, 1));
                columns.put(Base64Decryptor.decodeBase64(new byte[]{}, 143),
                        new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 122), o000OOO.oOooo0O(new byte[]{}, 57), true, 0, null, 1));
                columns.put(o000OOO.oOooo0O(new byte[]{}, 174),
                        new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 41), o000OOO.oOooo0O(new byte[]{}, 157), true, 0, null, 1));
                columns.put(Base64Decryptor.decodeBase64(new byte[]{}, 236),
                        new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 80), Base64Decryptor.decodeBase64(new byte[]{}, 250), true, 0, null, 1));
                columns.put(o000OOO.oOooo0O(new byte[]{}, 222),
                        new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 143), Base64Decryptor.decodeBase64(new byte[]{}, 91), true, 0, null, 1));
                columns.put(o000OOO.oOooo0O(new byte[]{}, 77),
                        new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 124), o000OOO.oOooo0O(new byte[]{}, 86), true, 0, null, 1));
                columns.put(Base64Decryptor.decodeBase64(new byte[]{}, 172),
                        new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 70), Base64Decryptor.decodeBase64(new byte[]{}, 160), true, 0, null, 1));
                columns.put(Base64Decryptor.decodeBase64(new byte[]{}, 75),
                        new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 14), Base64Decryptor.decodeBase64(new byte[]{}, 196), true, 0, null, 1));
                columns.put(Base64Decryptor.decodeBase64(new byte[]{}, 124),
                        new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 248), o000OOO.oOooo0O(new byte[]{}, 122), true, 0, null, 1));
                columns.put(o000OOO.oOooo0O(new byte[]{}, 176),
                        new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 21), Base64Decryptor.decodeBase64(new byte[]{}, 197), true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> indices = new HashSet<>(0);
                // expected is the declared schema with no foreign keys or indices. TableInfo.read
                // loads what the open file actually contains, and equals compares the two.
                final androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo(o000OOO.oOooo0O(new byte[]{}, 87), columns, foreignKeys, indices);
                final androidx.room.util.TableInfo existing = androidx.room.util.TableInfo.read(db, Base64Decryptor.decodeBase64(new byte[]{}, 235));
                if (!expected.equals(existing)) {
                    // The message joins a prefix, the expected TableInfo, a separator and the
                    // found TableInfo. RoomOpenHelper turns a false result into an
                    // IllegalStateException, so opening stops here.
                    return new RoomOpenHelper.ValidationResult(false, o000OOO.oOooo0O(new byte[]{}, 42) + expected + o000OOO.oOooo0O(new byte[]{}, 159) + existing);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> columns2 = new HashMap<>(6);
                columns2.put(o000OOO.oOooo0O(new byte[]{}, 176), new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 176), Base64Decryptor.decodeBase64(new byte[]{}, 255), true, 1, null, 1));
                // In the second table this column and the next two pass notNull false, so they
                // accept NULL. The key column at position 1 and the last two columns do not accept
                // NULL.
                columns2.put(o000OOO.oOooo0O(new byte[]{}, 187), new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 182), o000OOO.oOooo0O(new byte[]{}, 245), false, 0, null, 1));
                columns2.put(o000OOO.oOooo0O(new byte[]{}, 158), new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 20), o000OOO.oOooo0O(new byte[]{}, 132), false, 0, null, 1));
                columns2.put(Base64Decryptor.decodeBase64(new byte[]{}, 223), new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 53), o000OOO.oOooo0O(new byte[]{}, 23), false, 0, null, 1));
                columns2.put(Base64Decryptor.decodeBase64(new byte[]{}, 205), new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 52), Base64Decryptor.decodeBase64(new byte[]{}, 247), true, 0, null, 1));
                columns2.put(o000OOO.oOooo0O(new byte[]{}, 13), new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 6), o000OOO.oOooo0O(new byte[]{}, 124), true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeys2 = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> indices2 = new HashSet<>(0);
                final androidx.room.util.TableInfo expected2 = new androidx.room.util.TableInfo(o000OOO.oOooo0O(new byte[]{}, 96), columns2, foreignKeys2, indices2);
                final androidx.room.util.TableInfo existing2 = androidx.room.util.TableInfo.read(db, o000OOO.oOooo0O(new byte[]{}, 221));
                if (!expected2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, Base64Decryptor.decodeBase64(new byte[]{}, 137) + expected2 + o000OOO.oOooo0O(new byte[]{}, 246) + existing2);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> columns3 = new HashMap<>(4);
                // Third table: four non-null columns, and the first one listed is the primary key.
                columns3.put(o000OOO.oOooo0O(new byte[]{}, 63), new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 8), o000OOO.oOooo0O(new byte[]{}, 133), true, 1, null, 1));
                columns3.put(o000OOO.oOooo0O(new byte[]{}, 131), new androidx.room.util.TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 23), o000OOO.oOooo0O(new byte[]{}, 116), true, 0, null, 1));
                columns3.put(Base64Decryptor.decodeBase64(new byte[]{}, 11), new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 13), Base64Decryptor.decodeBase64(new byte[]{}, 55), true, 0, null, 1));
                columns3.put(o000OOO.oOooo0O(new byte[]{}, 143), new androidx.room.util.TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 30), o000OOO.oOooo0O(new byte[]{}, 186), true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> foreignKeys3 = new HashSet<>(0);
                final HashSet<androidx.room.util.TableInfo.Index> indices3 = new HashSet<>(0);
                final androidx.room.util.TableInfo expected3 = new androidx.room.util.TableInfo(Base64Decryptor.decodeBase64(new byte[]{}, 149), columns3, foreignKeys3, indices3);
                final androidx.room.util.TableInfo existing3 = androidx.room.util.TableInfo.read(db, Base64Decryptor.decodeBase64(new byte[]{}, 11));
                if (!expected3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, o000OOO.oOooo0O(new byte[]{}, 76) + expected3 + Base64Decryptor.decodeBase64(new byte[]{}, 212) + existing3);
                }
                // Reached only when all three tables match; a true result with a null message lets
                // the open continue.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, o000OOO.oOooo0O(new byte[]{}, 198), o000OOO.oOooo0O(new byte[]{}, 57));
        final Context context = configuration.context;
        final String name = configuration.name;
        // This check runs after the RoomOpenHelper has been built. A missing context therefore
        // fails here with IllegalArgumentException, before the factory is asked for a helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The RoomOpenHelper is registered as the SQLite callback, so create, upgrade and open
        // events from the factory's helper reach the delegate above. A null name is passed on
        // unchanged, which SupportSQLiteOpenHelper treats as an in-memory database.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration builder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(builder);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered, so invalidation follows only the three table
        // names passed after the database.
        final HashMap<String, String> empty = new HashMap<>(0);
        final HashMap<String, Set<String>> room_TABLE_NAME = new HashMap<>(0);
        return new InvalidationTracker(this, empty, room_TABLE_NAME, Base64Decryptor.decodeBase64(new byte[]{}, 125), o000OOO.oOooo0O(new byte[]{}, 225), o000OOO.oOooo0O(new byte[]{}, 177));
    }

    @Override
    public RecordDao dataDao() {
        // Fast path without locking once the DAO exists. The second null check inside synchronized
        // stops two threads that both saw null from each building an instance, so every caller
        // gets the same RecordDaoImpl.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new RecordDaoImpl(this);
            }
            return this.dao;
        }
    }
}
