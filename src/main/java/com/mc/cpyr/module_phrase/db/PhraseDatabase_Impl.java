/*
 * Room-backed database implementation. createOpenHelper builds a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema, then hands it to the SupportSQLite factory from
 * the configuration. Every SQL statement and every table, column, index and view name comes from a
 * call to Base64Decryptor.decodeBase64 or o000OOO.oOooo0O. When the database opens, onOpen stores
 * it on the RoomDatabase and starts the invalidation tracker, whose view-to-table map comes from
 * createInvalidationTracker. The DAO is created once per instance and shared through the volatile
 * phraseDao field.
 */
package com.mc.cpyr.module_phrase.db;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.core.source.EntryDaoImpl;
import app.core.source.RecordSource;
import app.crypto.base64.Base64Decryptor;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.ViewInfo;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import oO0O0O0.oo00OOOO.o000OOO;

public final class PhraseDatabase_Impl extends PhraseDatabase {
    public static final int version;

    /**
     * volatile so that a thread reading this field without the lock in phraseDao sees a fully
     * published instance.
     */
    public volatile RecordSource phraseDao;

    static {
        version = 0;
    }

    /**
     * Builds the helper in two layers: the RoomOpenHelper holding the schema callbacks becomes the
     * callback of a helper made by config.sqliteOpenHelperFactory. The factory's helper then
     * drives create, open and migrate through the delegate below.
     */
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to Delegate is the schema version, which RoomOpenHelper compares with the
        // stored version to choose between creating, migrating or just opening.
        RoomOpenHelper _createopenhelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Runs five statements in this order, each string passed straight to execSQL, so
                // an SQL error throws out of the drop before the callback loop is reached.
                _db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 146));
                _db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 60));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 138));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 38));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 188));
                RoomDatabase db = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                List<RoomDatabase.Callback> allcallbacks = db.mCallbacks;
                if (allcallbacks != null) {
                    // The size is read once into c, and each entry is only checked for null; no
                    // callback method is called here.
                    for (int n = 0, c = allcallbacks.size(); n < c;n++) {
                        // each registered callback must be non-null
                        Objects.requireNonNull(db.mCallbacks.get(n));
                    }
                }
            }
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                RoomDatabase db = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                // mDatabase is set before the invalidation tracker is initialized and before any
                // callback's onOpen runs, so both see the database that has just opened.
                db.mDatabase = _db;
                PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> allCallbacks = db.mCallbacks;
                if (allCallbacks != null) {
                    // Each registered callback's onOpen is called in list order with the same
                    // database, and a null entry here would throw NullPointerException.
                    for (int n = 0, c = allCallbacks.size(); n < c;n++) {
                        RoomDatabase.Callback cb = db.mCallbacks.get(n);
                        cb.onOpen(_db);
                    }
                }
            }
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Table creation happens in createAllTables, so on first creation this method only
                // walks the callback list.
                RoomDatabase db = PhraseDatabase_Impl.this;
                int version = PhraseDatabase_Impl.version;
                List<RoomDatabase.Callback> allCallbacks = db.mCallbacks;
                if (allCallbacks != null) {
                    for (int n = 0, c = allCallbacks.size(); n < c;n++) {
                        // each registered callback must be non-null
                        Objects.requireNonNull(db.mCallbacks.get(n));
                    }
                }
            }
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Eleven statements run in a fixed order, which matters whenever a later statement
                // refers to an object made by an earlier one.
                _db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 240));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 3));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 242));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 232));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 83));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 146));
                _db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 200));
                _db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 141));
                _db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 44));
                _db.execSQL(Base64Decryptor.decodeBase64(new byte[]{}, 68));
                _db.execSQL(o000OOO.oOooo0O(new byte[]{}, 236));
            }
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Before migrations run, Room's DBUtil removes its FTS sync triggers;
                // onPostMigrate below does nothing afterwards.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Expected table shape with seven columns. Each TableInfo.Column gets a name, a
                // type, a not-null flag, a primary-key position, no default and created-from 1.
                // Only the first column has primary-key position 1, and only the last may hold
                // null.
                HashMap<String, TableInfo.Column> _idx98 = new HashMap<String, TableInfo.Column>(7);
                _idx98.put(o000OOO.oOooo0O(new byte[]{}, 232), new TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 230), o000OOO.oOooo0O(new byte[]{}, 176), true, 1, null, 1));
                _idx98.put(o000OOO.oOooo0O(new byte[]{}, 158), new TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 108), Base64Decryptor.decodeBase64(new byte[]{}, 219), true, 0, null, 1));
                _idx98.put(o000OOO.oOooo0O(new byte[]{}, 207), new TableInfo.Column(o000OOO.oOooo0O(new byte[]{}, 74), o000OOO.oOooo0O(new byte[]{}, 96), true, 0, null, 1));
                _idx98.put(Base64Decryptor.decodeBase64(new byte[]{}, 186), new TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 225), o000OOO.oOooo0O(new byte[]{}, 249), true, 0, null, 1));
                _idx98.put(o000OOO.oOooo0O(new byte[]{}, 152), new TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 24), o000OOO.oOooo0O(new byte[]{}, 221), true, 0, null, 1));
                _idx98.put(o000OOO.oOooo0O(new byte[]{}, 86), new TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 165), o000OOO.oOooo0O(new byte[]{}, 111), true, 0, null, 1));
                _idx98.put(o000OOO.oOooo0O(new byte[]{}, 245), new TableInfo.Column(Base64Decryptor.decodeBase64(new byte[]{}, 155), o000OOO.oOooo0O(new byte[]{}, 236), false, 0, null, 1));
                // The expected table has no foreign keys and four non-unique indices, and it is
                // compared as a whole with what TableInfo.read finds in the database.
                HashSet<TableInfo.ForeignKey> _foreignKeys99 = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indices100 = new HashSet<TableInfo.Index>(4);
                _indices100.add(new TableInfo.Index(o000OOO.oOooo0O(new byte[]{}, 213), false, Arrays.asList(o000OOO.oOooo0O(new byte[]{}, 1))));
                _indices100.add(new TableInfo.Index(Base64Decryptor.decodeBase64(new byte[]{}, 122), false, Arrays.asList(o000OOO.oOooo0O(new byte[]{}, 148))));
                _indices100.add(new TableInfo.Index(o000OOO.oOooo0O(new byte[]{}, 67), false, Arrays.asList()));
                _indices100.add(new TableInfo.Index(o000OOO.oOooo0O(new byte[]{}, 191), false, Arrays.asList(o000OOO.oOooo0O(new byte[]{}, 249))));
                TableInfo _infoKeyOwner101 = new TableInfo(Base64Decryptor.decodeBase64(new byte[]{}, 251), _idx98, _foreignKeys99, _indices100);
                TableInfo _existingKeyOwner102 = TableInfo.read(_db, Base64Decryptor.decodeBase64(new byte[]{}, 214));
                // The first mismatch stops validation. The message joins a prefix, the expected
                // shape, a separator and what was found, and a false result makes RoomOpenHelper
                // reject the database.
                if (!_infoKeyOwner101.equals(_existingKeyOwner102)) {
                    return new RoomOpenHelper.ValidationResult(false, o000OOO.oOooo0O(new byte[]{}, 195) + _infoKeyOwner101 + o000OOO.oOooo0O(new byte[]{}, 145) + _existingKeyOwner102);
                }
                // Each of the four views is checked the same way: an expected ViewInfo of name and
                // SQL is compared with ViewInfo.read from the database, returning early on the
                // first difference.
                ViewInfo _infoKeyOwner103 = new ViewInfo(Base64Decryptor.decodeBase64(new byte[]{}, 23), Base64Decryptor.decodeBase64(new byte[]{}, 253));
                ViewInfo _existingKeyOwner104 = ViewInfo.read(_db, Base64Decryptor.decodeBase64(new byte[]{}, 255));
                if (!_infoKeyOwner103.equals(_existingKeyOwner104)) {
                    return new RoomOpenHelper.ValidationResult(false, o000OOO.oOooo0O(new byte[]{}, 12) + _infoKeyOwner103 + o000OOO.oOooo0O(new byte[]{}, 155) + _existingKeyOwner104);
                }
                ViewInfo _infoKeyOwner105 = new ViewInfo(o000OOO.oOooo0O(new byte[]{}, 176), o000OOO.oOooo0O(new byte[]{}, 228));
                ViewInfo _existingKeyOwner106 = ViewInfo.read(_db, Base64Decryptor.decodeBase64(new byte[]{}, 139));
                if (!_infoKeyOwner105.equals(_existingKeyOwner106)) {
                    return new RoomOpenHelper.ValidationResult(false, o000OOO.oOooo0O(new byte[]{}, 182) + _infoKeyOwner105 + o000OOO.oOooo0O(new byte[]{}, 25) + _existingKeyOwner106);
                }
                ViewInfo _infoKeyOwner107 = new ViewInfo(o000OOO.oOooo0O(new byte[]{}, 186), o000OOO.oOooo0O(new byte[]{}, 159));
                ViewInfo _existingKeyOwner108 = ViewInfo.read(_db, o000OOO.oOooo0O(new byte[]{}, 167));
                if (!_infoKeyOwner107.equals(_existingKeyOwner108)) {
                    return new RoomOpenHelper.ValidationResult(false, o000OOO.oOooo0O(new byte[]{}, 46) + _infoKeyOwner107 + o000OOO.oOooo0O(new byte[]{}, 80) + _existingKeyOwner108);
                }
                ViewInfo _infoKeyOwner109 = new ViewInfo(o000OOO.oOooo0O(new byte[]{}, 233), o000OOO.oOooo0O(new byte[]{}, 204));
                ViewInfo _existingKeyOwner110 = ViewInfo.read(_db, Base64Decryptor.decodeBase64(new byte[]{}, 211));
                if (!_infoKeyOwner109.equals(_existingKeyOwner110)) {
                    return new RoomOpenHelper.ValidationResult(false, Base64Decryptor.decodeBase64(new byte[]{}, 74) + _infoKeyOwner109 + Base64Decryptor.decodeBase64(new byte[]{}, 80) + _existingKeyOwner110);
                }
                // Reached only when the table and all four views match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }
        }, o000OOO.oOooo0O(new byte[]{}, 162), o000OOO.oOooo0O(new byte[]{}, 162));
        Context context = config.context;
        String name = config.name;
        // A missing context fails here with IllegalArgumentException, after the RoomOpenHelper is
        // built but before the factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // name may be null, which SupportSQLite treats as an in-memory database.
        return config.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_createopenhelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables are registered, so this map stays empty.
        HashMap<String, String> _shadowTablesMap113 = new HashMap<String, String>(0);
        // Four views each map to a set holding one table, so a change to that table also notifies
        // observers of the view.
        HashMap<String, Set<String>> _viewTables114 = new HashMap<String, Set<String>>(4);
        HashSet<String> _viewtable1115 = new HashSet<String>(1);
        _viewtable1115.add(o000OOO.oOooo0O(new byte[]{}, 230));
        _viewTables114.put(Base64Decryptor.decodeBase64(new byte[]{}, 80), _viewtable1115);
        HashSet<String> _viewtable2116 = new HashSet<String>(1);
        _viewtable2116.add(Base64Decryptor.decodeBase64(new byte[]{}, 147));
        _viewTables114.put(Base64Decryptor.decodeBase64(new byte[]{}, 85), _viewtable2116);
        HashSet<String> _viewtable3117 = new HashSet<String>(1);
        _viewtable3117.add(Base64Decryptor.decodeBase64(new byte[]{}, 16));
        _viewTables114.put(o000OOO.oOooo0O(new byte[]{}, 202), _viewtable3117);
        HashSet<String> _viewtable4118 = new HashSet<String>(1);
        _viewtable4118.add(o000OOO.oOooo0O(new byte[]{}, 43));
        _viewTables114.put(o000OOO.oOooo0O(new byte[]{}, 49), _viewtable4118);
        // The last argument is the single table the tracker watches directly, alongside the view
        // mappings.
        return new InvalidationTracker(this, _shadowTablesMap113, _viewTables114, Base64Decryptor.decodeBase64(new byte[]{}, 35));
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the cached DAO, and the second check
     * under the lock stops two threads from each building an EntryDaoImpl. The one instance then
     * lives as long as this database object.
     */
    @Override
    public RecordSource phraseDao() {
        if (phraseDao != null) {
            return phraseDao;
        } else {
            synchronized(this) {
                if(phraseDao == null) {
                    phraseDao = new EntryDaoImpl(this);
                }
                return phraseDao;
            }
        }
    }

    /**
     * Returns a new map on every call holding one entry, RecordSource.class mapped to an empty
     * list, so a caller that changes it touches no shared state.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> Oooo() {
        final HashMap<Class<?>, List<Class<?>>> _typesDigRoot119 = new HashMap<Class<?>, List<Class<?>>>();
        _typesDigRoot119.put(RecordSource.class, Collections.<Class<?>>emptyList());
        return _typesDigRoot119;
    }
}
