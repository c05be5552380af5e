/*
 * Implements ThemesDao with Room for the theme table. It inserts Theme rows, sets their purchased
 * and currentTheme flags by name, removes every row, and reads themes back. Each write and the
 * full read goes through CoroutinesRoom.execute as a suspending call that completes through the
 * passed Continuation, while getCurrentTheme runs directly on the caller's thread. The insert
 * adapter and the three shared update and delete statements are built once in the constructor and
 * reused. Each shared statement is acquired, bound, run in its own transaction and then released.
 */
package com.dortetor.cupidsquest.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetor.cupidsquest.model.themes.Theme;
import com.dortetor.cupidsquest.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ThemesDao_Impl implements ThemesDao {
  /**
   * Every query and transaction below uses this database, and the adapter and shared statements
   * are bound to the same instance.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Theme> insertionAdapterOfTheme;

  /**
   * These statements are reused across calls: acquire hands out a compiled statement and release
   * returns it, so no caller may keep one after releasing it.
   */
  private final SharedSQLiteStatement preparedStmtOfUpdateThemeAsPurchased;

  private final SharedSQLiteStatement preparedStmtOfUpdateThemeAsCurrent;

  private final SharedSQLiteStatement preparedStmtOfDelete;

  public ThemesDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfTheme = new EntityInsertionAdapter<Theme>(__db) {
      @Override
      public String createQuery() {
        // If a key or unique constraint on the table rejects a row, OR IGNORE skips that row. The
        // stored row, flags included, then stays as it was.
        return "INSERT OR IGNORE INTO `theme` (`name`,`colors`,`resId`,`currentTheme`,`purchased`,`coin`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Theme value) {
        // bindString does not accept null, so a null name is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // The color list is stored as one text value built by Converters. A null result is stored
        // as NULL and later passed to Converters.fromString on read.
        final String _tmp = Converters.fromArrayList(value.getColors());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getResId());
        // SQLite has no boolean type, so flags are stored as 1 or 0, and reads treat any non-zero
        // value as true.
        final int _tmp_1 = value.getCurrentTheme() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.getPurchased() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // Coin is written as a double but read back with getFloat, so it round-trips at float
        // precision.
        stmt.bindDouble(6, value.getCoin());
      }
    };
    this.preparedStmtOfUpdateThemeAsPurchased = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds the flag at index 1 and the name at index 2. An unknown name updates zero rows
        // without error.
        final String _query = "UPDATE theme SET purchased=? WHERE name = ?";
        return _query;
      }
    };
    this.preparedStmtOfUpdateThemeAsCurrent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the named row changes. Clearing the flag on the previously current theme needs a
        // separate call with false; otherwise several rows can be marked current.
        final String _query = "UPDATE theme SET currentTheme=? WHERE name = ?";
        return _query;
      }
    };
    this.preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so THEME is the same table as theme.
        final String _query = "DELETE FROM THEME";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllThemes(final List<Theme> themes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction. setTransactionSuccessful is reached only
        // if insert returns normally, so any failure rolls back the entire batch.
        db.beginTransaction();
        try {
          insertionAdapterOfTheme.insert(themes);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateThemeAsPurchased(final String name, final boolean purchased,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction opens. The statement is released in finally, so
        // it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateThemeAsPurchased.acquire();
        int _argIndex = 1;
        final int _tmp = purchased ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // NULL never equals anything in a WHERE clause, so a null name updates no row.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        // An exception skips setTransactionSuccessful, so endTransaction rolls the update back.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfUpdateThemeAsPurchased.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateThemeAsCurrent(final String name, final boolean current,
      final Continuation<? super Unit> continuation) {
    // Follows the same acquire, bind, transaction and release order as updateThemeAsPurchased.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateThemeAsCurrent.acquire();
        int _argIndex = 1;
        final int _tmp = current ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfUpdateThemeAsCurrent.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfDelete.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllThemes(final Continuation<? super List<Theme>> continuation) {
    final String _sql = "SELECT * FROM theme";
    // The query has zero arguments. It is released only after the cursor is read, in the finally
    // block inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Theme>>() {
      @Override
      public List<Theme> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indices are looked up once, before the loop. A missing column throws here
          // instead of yielding wrong rows.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          final int _cursorIndexOfResId = CursorUtil.getColumnIndexOrThrow(_cursor, "resId");
          final int _cursorIndexOfCurrentTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTheme");
          final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          // The list is sized to the row count, so an empty table gives an empty list, never null.
          final List<Theme> _result = new ArrayList<Theme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Theme _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final ArrayList<String> _tmpColors;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfColors)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfColors);
            }
            _tmpColors = Converters.fromString(_tmp);
            final int _tmpResId;
            _tmpResId = _cursor.getInt(_cursorIndexOfResId);
            final boolean _tmpCurrentTheme;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentTheme);
            _tmpCurrentTheme = _tmp_1 != 0;
            final boolean _tmpPurchased;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPurchased);
            _tmpPurchased = _tmp_2 != 0;
            final float _tmpCoin;
            _tmpCoin = _cursor.getFloat(_cursorIndexOfCoin);
            // Arguments follow the insert's column order: name, colors, resId, currentTheme,
            // purchased, coin.
            _item = new Theme(_tmpName,_tmpColors,_tmpResId,_tmpCurrentTheme,_tmpPurchased,_tmpCoin);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the query released even if mapping a row throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public String getCurrentTheme(final boolean currentTheme) {
    // true yields the active theme's name, and false yields some theme not marked current.
    final String _sql = "SELECT name FROM theme Where currentTheme=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = currentTheme ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Throws if called inside a suspending Room transaction, since this blocking query runs on the
    // calling thread.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. With no match the result is null, and with several matches the
      // returned name is not fixed, because there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
   * Empty because the Converters calls above are static, so the database supplies no converter
   * instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
