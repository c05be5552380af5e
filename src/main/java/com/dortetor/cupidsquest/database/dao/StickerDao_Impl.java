/*
 * Implements the sticker operations over one RoomDatabase, with an insertion adapter and a shared
 * DELETE statement prepared once in the constructor. insertAll and delete pass true to
 * CoroutinesRoom.execute and run inside their own transactions. getStickers binds the pack id into
 * a pooled query and maps each matching row to a Sticker. Every field except id may be null on
 * both the write path and the read path.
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

import com.dortetor.cupidsquest.model.stikers.Sticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the sticker table, in the shape room-compiler 2.6.1 gives it (no processor
 * runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickerDao_Impl implements StickerDao {
  private final RoomDatabase __db;

  // Reused by every insertAll call; maps one Sticker onto the six slots of the statement from
  // createQuery.
  private final EntityInsertionAdapter<Sticker> __insertionAdapterOfSticker;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public StickerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSticker = new EntityInsertionAdapter<Sticker>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any stored sticker that clashes on a key or unique constraint before
        // writing the new one. Slot order follows this list: slot 3 is id and slot 6 is
        // stickerPack.
        return "INSERT OR REPLACE INTO `sticker` (`createdAt`,`updatedAt`,`id`,`name`,`url`,`stickerPack`) VALUES (?,?,?,?,?,?)";
      }

      // Nullable values are bound as NULL when absent; only id is bound without a check, so it
      // must be present.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Sticker entity) {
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
        statement.bindString(3, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUrl());
        }
        if (entity.getStickerPack() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStickerPack());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sticker";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Sticker> stickers, final Continuation<? super Unit> $completion) {
    // true marks a transactional write, and the transaction below covers the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Stickers are written in list order inside one transaction, so a failure on any of them
          // skips setTransactionSuccessful and none stay stored. If two stickers in the list clash
          // on a key, one row remains, holding the later sticker's name, url and pack.
          __insertionAdapterOfSticker.insert(stickers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStickers(final String packId, final Continuation<? super List<Sticker>> $completion) {
    // Matches on stickerPack exactly; rows whose stickerPack is NULL are never returned, whatever
    // packId is passed.
    final String _sql = "SELECT * FROM sticker WHERE stickerPack = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null packId binds SQL NULL, and stickerPack = NULL is never true, so the result is an
    // empty list.
    if (packId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sticker>>() {
      @Override
      @NonNull
      public List<Sticker> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop, so the mapping does not
          // depend on the table's column order.
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfStickerPack = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerPack");
          // Sized from getCount; no matching row gives an empty list, not null.
          final List<Sticker> _result = new ArrayList<Sticker>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Sticker _item;
            final Long _tmpCreatedAt;
            // isNull comes first because getLong returns a primitive; a NULL createdAt becomes a
            // null Long.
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
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpStickerPack;
            if (_cursor.isNull(_cursorIndexOfStickerPack)) {
              _tmpStickerPack = null;
            } else {
              _tmpStickerPack = _cursor.getString(_cursorIndexOfStickerPack);
            }
            // The arguments follow the Sticker constructor in the insert's column order; swapping
            // name and url would still compile.
            _item = new Sticker(_tmpCreatedAt,_tmpUpdatedAt,_tmpId,_tmpName,_tmpUrl,_tmpStickerPack);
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
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after endTransaction, so the nested
        // finally blocks unwind in reverse order even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is ignored; an empty table deletes nothing and still commits.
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

  // Returns an empty list because Sticker's columns are Long or String, so no type converters are
  // needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
