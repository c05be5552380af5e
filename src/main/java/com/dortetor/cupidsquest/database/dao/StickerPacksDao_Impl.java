/*
 * Implements StickerPacksDao on Room. The constructor prepares one insertion adapter and two
 * reusable statements, all bound to the database. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the caller with the value it returns. Writes
 * wrap their statement in beginTransaction, setTransactionSuccessful and endTransaction, so a
 * failure rolls back everything that write touched. The read maps each cursor row to a
 * StickerPacks by column name, and each statement taken from a shared holder or the query pool is
 * given back in a finally block.
 */
package com.dortetor.cupidsquest.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetor.cupidsquest.model.stikers.StickerPacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the sticker_packs table, in the shape room-compiler 2.6.1 gives it (no
 * processor runs). OR IGNORE keeps the purchased flag of a pack that is fetched again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerPacksDao_Impl implements StickerPacksDao {
  // Every statement and query below runs on this database; the adapter and both shared statements
  // are tied to it at construction.
  private final RoomDatabase __db;

  // Writes whole StickerPacks rows through the INSERT OR IGNORE statement in createQuery, binding
  // one row at a time.
  private final EntityInsertionAdapter<StickerPacks> __insertionAdapterOfStickerPacks;

  // SharedSQLiteStatement compiles its SQL once and hands the same statement out again, so callers
  // must acquire, bind, run and then release, in that order.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePurchased;

  // Same acquire and release cycle as the update statement, but it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public StickerPacksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickerPacks = new EntityInsertionAdapter<StickerPacks>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholder order fixes the indexes used in bind: createdAt 1, updatedAt 2, id 3,
        // name 4, icon 5, coins 6, purchased 7. A row that breaks a uniqueness constraint is
        // skipped instead of failing the whole batch.
        return "INSERT OR IGNORE INTO `sticker_packs` (`createdAt`,`updatedAt`,`id`,`name`,`icon`,`coins`,`purchased`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final StickerPacks entity) {
        // Each nullable field becomes SQL NULL when absent; for example, a pack with coins null
        // and purchased true binds NULL at 6 and 1 at 7.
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
        // The id is bound with no null check, so it must be non-null.
        statement.bindString(3, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getIcon());
        }
        if (entity.getCoins() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCoins());
        }
        // SQLite has no boolean type, so purchased is stored as 1 or 0.
        final int _tmpPurchased = entity.getPurchased() ? 1 : 0;
        statement.bindLong(7, _tmpPurchased);
      }
    };
    this.__preparedStmtOfUpdatePurchased = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE sticker_packs SET purchased = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sticker_packs";
        return _query;
      }
    };
  }

  // The true flag tells CoroutinesRoom that the work is a write transaction. If insert throws part
  // way through, setTransactionSuccessful is skipped and endTransaction rolls back every row of
  // the list. An empty list commits nothing and returns.
  @Override
  public Object insertAll(final List<StickerPacks> stickerPacks, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStickerPacks.insert(stickerPacks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllStickerPacks(final Continuation<? super List<StickerPacks>> $completion) {
    final String _sql = "SELECT * FROM sticker_packs";
    // The query takes zero bind arguments; the query object comes from Room's pool and is released
    // in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StickerPacks>>() {
      @Override
      @NonNull
      public List<StickerPacks> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "coins");
          final int _cursorIndexOfPurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "purchased");
          // The list is sized to the row count; an empty table yields an empty list, never null.
          final List<StickerPacks> _result = new ArrayList<StickerPacks>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StickerPacks _item;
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
            // id is read with no isNull check, unlike the nullable columns around it.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final Integer _tmpCoins;
            if (_cursor.isNull(_cursorIndexOfCoins)) {
              _tmpCoins = null;
            } else {
              // coins is read as an int into a nullable Integer, which keeps NULL distinct from 0.
              _tmpCoins = _cursor.getInt(_cursorIndexOfCoins);
            }
            final boolean _tmpPurchased;
            final int _tmpPurchased_1;
            _tmpPurchased_1 = _cursor.getInt(_cursorIndexOfPurchased);
            // Any nonzero stored value maps to true, so 1 gives true and 0 gives false.
            _tmpPurchased = _tmpPurchased_1 != 0;
            _item = new StickerPacks(_tmpCreatedAt,_tmpUpdatedAt,_tmpId,_tmpName,_tmpIcon,_tmpCoins,_tmpPurchased);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Binds purchased as argument 1 and id as argument 2, matching the order of the two ? in the
  // shared UPDATE. A null id binds NULL, and id = NULL matches no row in SQL; an unknown id also
  // matches nothing. Either way nothing changes and no error is raised, because the affected-row
  // count is discarded.
  @Override
  public Object updatePurchased(final String id, final boolean purchased, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePurchased.acquire();
        final int _tmpPurchased = purchased ? 1 : 0;
        _stmt.bindLong(1, _tmpPurchased);
        if (id == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, id);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // This outer finally returns the statement to the shared holder even when the
          // transaction throws, so the next caller can reuse it.
          __preparedStmtOfUpdatePurchased.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row, purchased flags included; a later insertAll then stores whatever purchased
  // values its list carries.
  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty because every column maps to a type Room handles itself (Long, String, Integer,
  // boolean), so no TypeConverter has to be registered for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
