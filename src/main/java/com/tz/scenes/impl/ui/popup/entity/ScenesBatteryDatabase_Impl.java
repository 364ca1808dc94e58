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

import app.strings.lookup.codes.decoder.StringDecoder;
import oO0O0O0.oO0Ooo.O0o0ooo;
import oO0O0O0.oO0Ooo.Oooo0.Oooooo0;
import oO0O0O0.oO0Ooo.oO0O0O0_2;
import oO0O0O0.oO0Ooo.ooOooO0o_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  public volatile ItemDao _batteryDao;

  @Override
  public oO0O0O0.oO000O0o.o0oo0000.o0OOo000 createOpenHelper(O0o0ooo configuration) {
    final ooOooO0o_2 _openCallback = new ooOooO0o_2(configuration, new ooOooO0o_2.o0oo0000(2) {
      // Runs the schema statements.
      @Override
      public void o0oo0000(oO0O0O0.oO000O0o.o0oo0000.Ooooo00 _db) {
        _db.o0OOO000(StringDecoder.decode(new byte[] {  }, 223));
        _db.o0OOO000(StringDecoder.decode(new byte[] {  }, 254));
        _db.o0OOO000(StringDecoder.decode(new byte[] {  }, 63));
      }

      @Override
      public void Ooooo00(oO0O0O0.oO000O0o.o0oo0000.Ooooo00 _db) {
        _db.o0OOO000(Base64Decryptor.decodeBase64(new byte[] {  }, 218));
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      @Override
      public void o0OOo000(oO0O0O0.oO000O0o.o0oo0000.Ooooo00 _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            Objects.requireNonNull(_callback);
          }
        }
      }

      // Keeps the opened database and notifies the callbacks.
      @Override
      public void Oooooo0(oO0O0O0.oO000O0o.o0oo0000.Ooooo00 _db) {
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
      public void oOoOo00(oO0O0O0.oO000O0o.o0oo0000.Ooooo00 _db) {
        oO0O0O0.oO0Ooo.Oooo0.Ooooo00.o0oo0000(_db);
      }

      @Override
      public void Oooo(oO0O0O0.oO000O0o.o0oo0000.Ooooo00 _db) {
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public ooOooO0o_2.Ooooo00 oooo0O0(oO0O0O0.oO000O0o.o0oo0000.Ooooo00 _db) {
        final HashMap<String, Oooooo0.o0oo0000> _columnsBattery = new HashMap<String, Oooooo0.o0oo0000>(3);
        _columnsBattery.put(Base64Decryptor.decodeBase64(new byte[] {  }, 101), new Oooooo0.o0oo0000(StringDecoder.decode(new byte[] {  }, 95), Base64Decryptor.decodeBase64(new byte[] {  }, 185), false, 1, null, 1));
        _columnsBattery.put(StringDecoder.decode(new byte[] {  }, 90), new Oooooo0.o0oo0000(Base64Decryptor.decodeBase64(new byte[] {  }, 144), StringDecoder.decode(new byte[] {  }, 116), true, 0, null, 1));
        _columnsBattery.put(StringDecoder.decode(new byte[] {  }, 51), new Oooooo0.o0oo0000(Base64Decryptor.decodeBase64(new byte[] {  }, 33), Base64Decryptor.decodeBase64(new byte[] {  }, 128), true, 0, null, 1));
        final HashSet<Oooooo0.Ooooo00> _foreignKeysBattery = new HashSet<Oooooo0.Ooooo00>(0);
        final HashSet<Oooooo0.Oooooo0_2> _indicesBattery = new HashSet<Oooooo0.Oooooo0_2>(0);
        final Oooooo0 _infoBattery = new Oooooo0(Base64Decryptor.decodeBase64(new byte[] {  }, 63), _columnsBattery, _foreignKeysBattery, _indicesBattery);
        final Oooooo0 _existingBattery = Oooooo0.o0oo0000(_db, Base64Decryptor.decodeBase64(new byte[] {  }, 169));
        if (! _infoBattery.equals(_existingBattery)) {
          return new ooOooO0o_2.Ooooo00(false, StringDecoder.decode(new byte[] {  }, 113) + _infoBattery + StringDecoder.decode(new byte[] {  }, 237) + _existingBattery);
        }
        return new ooOooO0o_2.Ooooo00(true, null);
      }
    }, Base64Decryptor.decodeBase64(new byte[] {  }, 170), StringDecoder.decode(new byte[] {  }, 56));
    final Context _context = configuration.Ooooo00;
    final String _name = configuration.o0OOo000;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final oO0O0O0.oO000O0o.o0oo0000.o0OOo000.Ooooo00 _sqliteConfig = new oO0O0O0.oO000O0o.o0oo0000.o0OOo000.Ooooo00(_context, _name, _openCallback, false);
    return configuration.o0oo0000.o0oo0000(_sqliteConfig);
  }

  @Override
  public oO0O0O0_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new oO0O0O0_2(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[] {  }, 241));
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
