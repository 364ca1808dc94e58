/*
 * Reads single rows and single-column lists from a Room database kept in one shared field. Every
 * method takes the same path: it obtains its SQL text from a decoder call, acquires a statement
 * sized to its bind count, binds arguments by index, checks the database's transaction state, runs
 * the query, maps the cursor, and then closes the cursor and releases the statement in a finally
 * block. Five methods turn at most the first row into a DataRecord of one long and six nullable
 * strings, and return null when no row comes back. Four methods bind a string and an int and
 * collect column 0 of every row into a list.
 */
package app.core.source;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.core.model.DataRecord;
import app.crypto.base64.Base64Decryptor;
import persistence.query.SqlQuery;
import persistence.query.util.DbUtil;
import app.strings.lookup.codes.decoder.StringDecoder;

/**
 * Implements RecordSource and keeps no state beyond the database handle, so the statement and
 * cursor of each call are local to that call.
 */
public final class EntryDaoImpl implements RecordSource {
  /**
   * Database handle passed in at construction and shared by all eight query methods; being public
   * and final, it is fixed for the object's life but readable from outside.
   */
  public final RoomDatabase __db;

  /**
   * Stores the handle as given with no null check, so a null database first fails with a
   * NullPointerException when a query method calls into it.
   */
  public EntryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Looks up one record by two strings: query goes to placeholder 1 and albumId to placeholder 2,
   * and the cursor's first row, if any, becomes the result.
   */
  @Override
  public DataRecord resolveAlbum(final String query, final String albumId) {
    StringDecoder.decodeString(new byte[]{}, 36);
    // The SQL text comes from the decoder call rather than a literal, so changing this query means
    // changing what that call yields, not this line.
    final String _sql = StringDecoder.decodeString(new byte[]{}, 215);
    // The count 2 given to acquire matches the two bind calls below; adding a placeholder to the
    // SQL needs both this count and a new bind call to change together.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    // Bind indices start at 1, as in SQLite, so the first argument goes to index 1, not 0.
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    // The try begins only once the cursor exists, so the finally block always has a cursor to
    // close, and an exception thrown while mapping still closes it and releases the statement.
    try {
      // Column positions are looked up by name once, before moving to a row, so the mapping below
      // does not depend on the order in which the SQL selects its columns.
      final int _cursorIndexOfId = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 171));
      final int _cursorIndexOfTitle = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 1));
      final int _cursorIndexOfArtistException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 114));
      final int _cursorIndexOfAlbumException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 13));
      final int _cursorIndexOfGenreException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 55));
      final int _cursorIndexOfYearException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 155));
      final int _cursorIndexOfTrackNumberException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 138));
      final DataRecord _result;
      // moveToFirst is false on an empty result, which yields null; when several rows come back
      // only the first is mapped, so three matching rows still give one DataRecord built from row
      // one.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        // The id is read with getLong directly and, unlike the six text columns, gets no isNull
        // check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        // Each text column is tested with isNull first and set to null in that case, otherwise
        // read with getString.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtistException;
        if (_cursor.isNull(_cursorIndexOfArtistException)) {
          _tmpArtistException = null;
        } else {
          _tmpArtistException = _cursor.getString(_cursorIndexOfArtistException);
        }
        final String _tmpAlbumException;
        if (_cursor.isNull(_cursorIndexOfAlbumException)) {
          _tmpAlbumException = null;
        } else {
          _tmpAlbumException = _cursor.getString(_cursorIndexOfAlbumException);
        }
        final String _tmpGenreException;
        if (_cursor.isNull(_cursorIndexOfGenreException)) {
          _tmpGenreException = null;
        } else {
          _tmpGenreException = _cursor.getString(_cursorIndexOfGenreException);
        }
        final String _tmpYearException;
        if (_cursor.isNull(_cursorIndexOfYearException)) {
          _tmpYearException = null;
        } else {
          _tmpYearException = _cursor.getString(_cursorIndexOfYearException);
        }
        final String _tmpTrackNumberException;
        if (_cursor.isNull(_cursorIndexOfTrackNumberException)) {
          _tmpTrackNumberException = null;
        } else {
          _tmpTrackNumberException = _cursor.getString(_cursorIndexOfTrackNumberException);
        }
        // Arguments go in the order id, title, then the artist, album, genre, year and
        // track-number columns; six of them are Strings, so swapping two here would compile and
        // silently swap their values in the record.
        _result = new DataRecord(_tmpId,_tmpTitle,_tmpArtistException,_tmpAlbumException,_tmpGenreException,_tmpYearException,_tmpTrackNumberException);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run on every exit, normal return or
      // exception, so each acquire above is matched by exactly one release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same steps as resolveAlbum with artistId bound at index 2; it has its own SQL text and its own
   * column-name lookups, so a change to one lookup method is not picked up by the others.
   */
  @Override
  public DataRecord resolveArtist(final String query, final String artistId) {
    Base64Decryptor.decodeBase64(new byte[]{}, 14);
    final String _sql = StringDecoder.decodeString(new byte[]{}, 147);
    // Two placeholders again, matching the two bindString calls that follow.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, artistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 120));
      final int _cursorIndexOfTitle = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 109));
      final int _cursorIndexOfArtistException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 14));
      final int _cursorIndexOfAlbumException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 165));
      final int _cursorIndexOfGenreException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 37));
      final int _cursorIndexOfYearException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 111));
      final int _cursorIndexOfTrackNumberException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 174));
      final DataRecord _result;
      // Same first-row rule: an empty result gives null and any rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtistException;
        if (_cursor.isNull(_cursorIndexOfArtistException)) {
          _tmpArtistException = null;
        } else {
          _tmpArtistException = _cursor.getString(_cursorIndexOfArtistException);
        }
        final String _tmpAlbumException;
        if (_cursor.isNull(_cursorIndexOfAlbumException)) {
          _tmpAlbumException = null;
        } else {
          _tmpAlbumException = _cursor.getString(_cursorIndexOfAlbumException);
        }
        final String _tmpGenreException;
        if (_cursor.isNull(_cursorIndexOfGenreException)) {
          _tmpGenreException = null;
        } else {
          _tmpGenreException = _cursor.getString(_cursorIndexOfGenreException);
        }
        final String _tmpYearException;
        if (_cursor.isNull(_cursorIndexOfYearException)) {
          _tmpYearException = null;
        } else {
          _tmpYearException = _cursor.getString(_cursorIndexOfYearException);
        }
        final String _tmpTrackNumberException;
        if (_cursor.isNull(_cursorIndexOfTrackNumberException)) {
          _tmpTrackNumberException = null;
        } else {
          _tmpTrackNumberException = _cursor.getString(_cursorIndexOfTrackNumberException);
        }
        // The record is built from the same seven values in the same order as in the album lookup.
        _result = new DataRecord(_tmpId,_tmpTitle,_tmpArtistException,_tmpAlbumException,_tmpGenreException,_tmpYearException,_tmpTrackNumberException);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same shape again, with trackId bound at index 2 and separate decoder calls supplying its SQL
   * and column names.
   */
  @Override
  public DataRecord resolveTrack(final String query, final String trackId) {
    StringDecoder.decodeString(new byte[]{}, 5);
    final String _sql = Base64Decryptor.decodeBase64(new byte[]{}, 153);
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, trackId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 140));
      final int _cursorIndexOfTitle = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 79));
      final int _cursorIndexOfArtistException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 123));
      final int _cursorIndexOfAlbumException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 67));
      final int _cursorIndexOfGenreException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 165));
      final int _cursorIndexOfYearException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 121));
      final int _cursorIndexOfTrackNumberException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 76));
      final DataRecord _result;
      // Only the first row is read; no row means the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtistException;
        if (_cursor.isNull(_cursorIndexOfArtistException)) {
          _tmpArtistException = null;
        } else {
          _tmpArtistException = _cursor.getString(_cursorIndexOfArtistException);
        }
        final String _tmpAlbumException;
        if (_cursor.isNull(_cursorIndexOfAlbumException)) {
          _tmpAlbumException = null;
        } else {
          _tmpAlbumException = _cursor.getString(_cursorIndexOfAlbumException);
        }
        final String _tmpGenreException;
        if (_cursor.isNull(_cursorIndexOfGenreException)) {
          _tmpGenreException = null;
        } else {
          _tmpGenreException = _cursor.getString(_cursorIndexOfGenreException);
        }
        final String _tmpYearException;
        if (_cursor.isNull(_cursorIndexOfYearException)) {
          _tmpYearException = null;
        } else {
          _tmpYearException = _cursor.getString(_cursorIndexOfYearException);
        }
        final String _tmpTrackNumberException;
        if (_cursor.isNull(_cursorIndexOfTrackNumberException)) {
          _tmpTrackNumberException = null;
        } else {
          _tmpTrackNumberException = _cursor.getString(_cursorIndexOfTrackNumberException);
        }
        // As above, the six String arguments must keep this order for each value to land in its
        // intended place in the record.
        _result = new DataRecord(_tmpId,_tmpTitle,_tmpArtistException,_tmpAlbumException,_tmpGenreException,_tmpYearException,_tmpTrackNumberException);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns column 0 of every row as a list of strings; query is bound as a string at index 1 and
   * limit as an int at index 2.
   */
  @Override
  public List<String> listNames(final String query, final int limit) {
    Base64Decryptor.decodeBase64(new byte[]{}, 87);
    final String _sql = StringDecoder.decodeString(new byte[]{}, 58);
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    // limit is bound with bindInt, so it reaches the SQL as an integer value rather than as text.
    _statement.bindInt(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // getCount only presizes the list's capacity; the list still grows by one element per row
      // read below, so an empty result gives an empty list, never null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // A fresh cursor sits before the first row, so the first moveToNext lands on row one and the
      // loop ends once moveToNext returns false after the last row.
      while (_cursor.moveToNext()) {
        final String _item;
        // Rows whose column 0 is NULL are kept as null entries rather than skipped, so rows a,
        // NULL, c give a list of size three with null in the middle.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same single-record lookup, with genreId bound at index 2.
   */
  @Override
  public DataRecord resolveGenre(final String query, final String genreId) {
    StringDecoder.decodeString(new byte[]{}, 56);
    final String _sql = StringDecoder.decodeString(new byte[]{}, 120);
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, genreId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 82));
      final int _cursorIndexOfTitle = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 107));
      final int _cursorIndexOfArtistException = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 86));
      final int _cursorIndexOfAlbumException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 214));
      final int _cursorIndexOfGenreException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 109));
      final int _cursorIndexOfYearException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 17));
      final int _cursorIndexOfTrackNumberException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 98));
      final DataRecord _result;
      // As in the other lookups, an empty result returns null and only the first row is mapped.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtistException;
        if (_cursor.isNull(_cursorIndexOfArtistException)) {
          _tmpArtistException = null;
        } else {
          _tmpArtistException = _cursor.getString(_cursorIndexOfArtistException);
        }
        final String _tmpAlbumException;
        if (_cursor.isNull(_cursorIndexOfAlbumException)) {
          _tmpAlbumException = null;
        } else {
          _tmpAlbumException = _cursor.getString(_cursorIndexOfAlbumException);
        }
        final String _tmpGenreException;
        if (_cursor.isNull(_cursorIndexOfGenreException)) {
          _tmpGenreException = null;
        } else {
          _tmpGenreException = _cursor.getString(_cursorIndexOfGenreException);
        }
        final String _tmpYearException;
        if (_cursor.isNull(_cursorIndexOfYearException)) {
          _tmpYearException = null;
        } else {
          _tmpYearException = _cursor.getString(_cursorIndexOfYearException);
        }
        final String _tmpTrackNumberException;
        if (_cursor.isNull(_cursorIndexOfTrackNumberException)) {
          _tmpTrackNumberException = null;
        } else {
          _tmpTrackNumberException = _cursor.getString(_cursorIndexOfTrackNumberException);
        }
        // Values reach the DataRecord constructor in the same fixed order as in every other lookup
        // in this class.
        _result = new DataRecord(_tmpId,_tmpTitle,_tmpArtistException,_tmpAlbumException,_tmpGenreException,_tmpYearException,_tmpTrackNumberException);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes no arguments: the statement is acquired with a bind count of 0 and nothing is bound, so
   * the result depends only on the SQL text and the table contents.
   */
  @Override
  public DataRecord resolveDefault() {
    Base64Decryptor.decodeBase64(new byte[]{}, 170);
    final String _sql = Base64Decryptor.decodeBase64(new byte[]{}, 239);
    // This 0 has to stay in step with an SQL text that has no placeholders; adding one would need
    // both a higher count and a bind call.
    final SqlQuery _statement = SqlQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 228));
      final int _cursorIndexOfTitle = StringDecoder.columnIndex(_cursor, Base64Decryptor.decodeBase64(new byte[]{}, 8));
      final int _cursorIndexOfArtistException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 73));
      final int _cursorIndexOfAlbumException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 152));
      final int _cursorIndexOfGenreException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 22));
      final int _cursorIndexOfYearException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 59));
      final int _cursorIndexOfTrackNumberException = StringDecoder.columnIndex(_cursor, StringDecoder.decodeString(new byte[]{}, 225));
      final DataRecord _result;
      // Only the first row becomes a DataRecord, and an empty result returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpArtistException;
        if (_cursor.isNull(_cursorIndexOfArtistException)) {
          _tmpArtistException = null;
        } else {
          _tmpArtistException = _cursor.getString(_cursorIndexOfArtistException);
        }
        final String _tmpAlbumException;
        if (_cursor.isNull(_cursorIndexOfAlbumException)) {
          _tmpAlbumException = null;
        } else {
          _tmpAlbumException = _cursor.getString(_cursorIndexOfAlbumException);
        }
        final String _tmpGenreException;
        if (_cursor.isNull(_cursorIndexOfGenreException)) {
          _tmpGenreException = null;
        } else {
          _tmpGenreException = _cursor.getString(_cursorIndexOfGenreException);
        }
        final String _tmpYearException;
        if (_cursor.isNull(_cursorIndexOfYearException)) {
          _tmpYearException = null;
        } else {
          _tmpYearException = _cursor.getString(_cursorIndexOfYearException);
        }
        final String _tmpTrackNumberException;
        if (_cursor.isNull(_cursorIndexOfTrackNumberException)) {
          _tmpTrackNumberException = null;
        } else {
          _tmpTrackNumberException = _cursor.getString(_cursorIndexOfTrackNumberException);
        }
        _result = new DataRecord(_tmpId,_tmpTitle,_tmpArtistException,_tmpAlbumException,_tmpGenreException,_tmpYearException,_tmpTrackNumberException);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same list shape as listNames: a string at index 1, an int at index 2, and column 0 of each row
   * collected in cursor order.
   */
  @Override
  public List<String> listTitles(final String query, final int limit) {
    StringDecoder.decodeString(new byte[]{}, 12);
    final String _sql = Base64Decryptor.decodeBase64(new byte[]{}, 254);
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindInt(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // The initial capacity comes from the row count; the returned list is empty, not null, when
      // nothing matches.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Another column-0 list query with its own SQL text; the row loop and the null handling match
   * listNames.
   */
  @Override
  public List<String> listPaths(final String query, final int limit) {
    StringDecoder.decodeString(new byte[]{}, 128);
    final String _sql = StringDecoder.decodeString(new byte[]{}, 249);
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindInt(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL cell becomes a null element, so the list's size always equals the number of rows
        // read.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same binding and row loop as listPaths; only the SQL text it obtains from its decoder call
   * differs.
   */
  @Override
  public List<String> listUris(final String query, final int limit) {
    StringDecoder.decodeString(new byte[]{}, 26);
    final String _sql = StringDecoder.decodeString(new byte[]{}, 183);
    final SqlQuery _statement = SqlQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindInt(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      // Each pass reads one row, and the loop stops when moveToNext returns false.
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // The list is returned from inside the try, and the finally block still runs before the
      // caller receives it, so the cursor is already closed by then; every element was read out
      // with getString beforehand.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
