/*
 * Runs the InterestsDao calls against SQLite through Room. An insertion adapter binds Interests
 * fields to an INSERT OR REPLACE, two reads map cursor rows back, and the selection update builds
 * its SQL text on each call. Each DAO method suspends and passes a Callable to
 * CoroutinesRoom.execute. The insert and the update run with the transaction flag and inside begin
 * and end transaction steps. The reads use a cancellation signal and a pooled RoomSQLiteQuery,
 * released with the cursor. The selected flag is stored as 1 or 0, and getSelectedInterests
 * filters on that value.
 */
package com.dortetor.cupidsquest.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetor.cupidsquest.model.Interests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the interests table, in the shape room-compiler 2.6.1 gives it (no
 * processor runs). A fetched list replaces stored rows with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InterestsDao_Impl implements InterestsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Interests> __insertionAdapterOfInterests;

  public InterestsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterests = new EntityInsertionAdapter<Interests>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE removes a row that clashes on a unique or primary key and inserts the new one
        // in its place.
        return "INSERT OR REPLACE INTO `interests` (`createdAt`,`updatedAt`,`id`,`name`,`icon`,`selected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Interests entity) {
        if (entity.getCreatedAt() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUpdatedAt());
        }
        // id, name and icon are bound with no null check, so each Interests must carry them.
        statement.bindString(3, entity.getId());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getIcon());
        // selected is a plain boolean stored as 1 or 0 and never NULL, so the selected = 1 filter
        // matches each picked interest.
        final int _tmpSelected = entity.getSelected() ? 1 : 0;
        statement.bindLong(6, _tmpSelected);
      }
    };
  }

  @Override
  public Object getAllInterests(final Continuation<? super List<Interests>> $completion) {
    final String _sql = "SELECT * FROM interests";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancelling the coroutine cancel the query; the false flag marks the work as
    // a read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Interests>>() {
      @Override
      @NonNull
      public List<Interests> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once per query; a missing column throws before any
          // row is read.
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<Interests> _result = new ArrayList<Interests>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Interests _item;
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final Long _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            final String _tmpId;
            // These are read without null checks, matching the unchecked binds on insert.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final boolean _tmpSelected;
            final int _tmpSelected_1;
            _tmpSelected_1 = _cursor.getInt(_cursorIndexOfSelected);
            // Non-zero reads as true, so 1 gives true and 0 gives false.
            _tmpSelected = _tmpSelected_1 != 0;
            _item = new Interests(_tmpCreatedAt,_tmpUpdatedAt,_tmpId,_tmpName,_tmpIcon,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSelectedInterests(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT id FROM interests WHERE selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // There is no ORDER BY, so ids come back in the order SQLite returns them; with nothing
          // selected the list is empty.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Only the id column is selected, so it sits at index 0.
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
    }, $completion);
  }

  @Override
  public Object insertAllInterests(final List<Interests> interests, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in one transaction, so a failure on any element rolls back the
          // batch.
          __insertionAdapterOfInterests.insert(interests);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSelectedInterests(final ArrayList<String> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One placeholder per id, so every id is bound as a parameter. An interest is selected
        // exactly when its id is in the list; an empty list clears every selection.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Example: ids ["a","c"] builds UPDATE interests SET selected = (id IN (?,?)). With rows
        // a, b and c, this leaves selected at 1, 0 and 1, and getSelectedInterests then returns a
        // and c.
        _stringBuilder.append("UPDATE interests SET selected = (id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append("))");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call rather than shared, because its placeholder
        // count changes with the list size. SQLite's limit on host parameters bounds how many ids
        // one call can take.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite parameter indexes start at 1 and follow the order in which the placeholders were
        // appended.
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction covers only the execute; building, compiling and binding happen before
        // it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: selected is turned to and from 0 and 1 inline.
    return Collections.emptyList();
  }
}
