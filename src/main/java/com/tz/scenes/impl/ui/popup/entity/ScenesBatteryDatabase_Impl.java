package com.tz.scenes.impl.ui.popup.entity;

import app.cache.dao.ItemDao;
import app.cache.dao.PageDaoImpl;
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

import lib.strings.StringDecoder;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public volatile ItemDao _batteryDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs the schema statements.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode(new byte[] {  }, 223));
        _db.execSQL(StringDecoder.decode(new byte[] {  }, 254));
        _db.execSQL(StringDecoder.decode(new byte[] {  }, 63));
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL(Base64Decryptor.decodeBase64(new byte[] {  }, 218));
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      // Keeps the opened database and notifies the callbacks.
      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBattery = new HashMap<String, TableInfo.Column>(3);
        _columnsBattery.put(Base64Decryptor.decodeBase64(new byte[] {  }, 101), new TableInfo.Column(StringDecoder.decode(new byte[] {  }, 95), Base64Decryptor.decodeBase64(new byte[] {  }, 185), false, 1, null, 1));
        _columnsBattery.put(StringDecoder.decode(new byte[] {  }, 90), new TableInfo.Column(Base64Decryptor.decodeBase64(new byte[] {  }, 144), StringDecoder.decode(new byte[] {  }, 116), true, 0, null, 1));
        _columnsBattery.put(StringDecoder.decode(new byte[] {  }, 51), new TableInfo.Column(Base64Decryptor.decodeBase64(new byte[] {  }, 33), Base64Decryptor.decodeBase64(new byte[] {  }, 128), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBattery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBattery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBattery = new TableInfo(Base64Decryptor.decodeBase64(new byte[] {  }, 63), _columnsBattery, _foreignKeysBattery, _indicesBattery);
        final TableInfo _existingBattery = TableInfo.read(_db, Base64Decryptor.decodeBase64(new byte[] {  }, 169));
        if (! _infoBattery.equals(_existingBattery)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode(new byte[] {  }, 113) + _infoBattery + StringDecoder.decode(new byte[] {  }, 237) + _existingBattery);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, Base64Decryptor.decodeBase64(new byte[] {  }, 170), StringDecoder.decode(new byte[] {  }, 56));
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[] {  }, 241));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ItemDao batteryDao() {
    if (_batteryDao != null) {
      return _batteryDao;
    } else {
      synchronized(this) {
        if(_batteryDao == null) {
          _batteryDao = new PageDaoImpl(this);
        }
        return _batteryDao;
      }
    }
  }
}
