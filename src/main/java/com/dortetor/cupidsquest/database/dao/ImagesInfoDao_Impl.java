/*
 * Runs the ImagesInfoDao calls against SQLite through Room. An insertion adapter binds Images
 * fields to an INSERT OR REPLACE. Four shared statements hold the DELETE texts, and two read
 * methods map cursor rows back into Images. Suspending writes pass a Callable to
 * CoroutinesRoom.execute with the transaction flag set, and wrap the statement in begin,
 * mark-successful and end transaction steps. Reads take a pooled RoomSQLiteQuery and a
 * cancellation signal, and release the query together with the cursor. deleteImages alone is
 * blocking and runs the same transaction steps on the calling thread.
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

import com.dortetor.cupidsquest.model.responseData.Images;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the images table (photos of the user and the partner, one row per url),
 * in the shape room-compiler 2.6.1 gives it (no processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ImagesInfoDao_Impl implements ImagesInfoDao {
  private final RoomDatabase __db;

  // Holds the INSERT text and the field binding used by insert for each element of a list.
  private final EntityInsertionAdapter<Images> __insertionAdapterOfImages;

  // Each DELETE text has its own shared statement, compiled when first acquired and reused across
  // calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteImagesByUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Same SQL as the delete statement, so clearImages and delete have the same effect.
  private final SharedSQLiteStatement __preparedStmtOfClearImages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImages;

  public ImagesInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImages = new EntityInsertionAdapter<Images>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are eight placeholders in column order. OR REPLACE removes any row that clashes on
        // a unique or primary key before inserting the new one.
        return "INSERT OR REPLACE INTO `images` (`id`,`userId`,`uploadBy`,`url`,`thumbnailUrl`,`isPrimary`,`position`,`user`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Images entity) {
        // Absent nullable fields bind SQL NULL; id and userId are Integers bound as longs.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUserId());
        }
        if (entity.getUploadBy() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUploadBy());
        }
        // url is bound with no null check, so each Images passed in must carry one.
        statement.bindString(4, entity.getUrl());
        if (entity.getThumbnailUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnailUrl());
        }
        // SQLite has no boolean type, so isPrimary maps true to 1, false to 0 and null to NULL.
        final Integer _tmpPrimary = entity.getPrimary() == null ? null : (entity.getPrimary() ? 1 : 0);
        if (_tmpPrimary == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmpPrimary);
        }
        if (entity.getPosition() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPosition());
        }
        if (entity.getUser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUser());
        }
      }
    };
    // Its one placeholder takes the user value, bound on each call before executing.
    this.__preparedStmtOfDeleteImagesByUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM images WHERE user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM images";
        return _query;
      }
    };
    this.__preparedStmtOfClearImages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM images";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteImages = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM images WHERE url = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<Images> images, final Continuation<? super Unit> $completion) {
    // The true flag marks the work as a write, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any element fails, endTransaction runs
        // without the success mark and rolls back the rows already inserted. An empty list inserts
        // nothing and commits.
        __db.beginTransaction();
        try {
          __insertionAdapterOfImages.insert(images);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getImageInfo(final Continuation<? super List<Images>> $completion) {
    final String _sql = "SELECT * FROM images";
    // Takes a pooled query with zero bound arguments; it is handed back in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks this as a read, run on Room's query executor outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Images>>() {
      @Override
      @NonNull
      public List<Images> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name once per query, not per row; a missing column
          // throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          // The list is sized from the row count, so an empty table yields an empty list, not
          // null.
          final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Images _item;
            final Integer _tmpId;
            // Each nullable column is checked with isNull first, because getInt alone could not
            // tell a stored NULL from 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpUploadBy;
            if (_cursor.isNull(_cursorIndexOfUploadBy)) {
              _tmpUploadBy = null;
            } else {
              _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
            }
            final String _tmpUrl;
            // url is read without a null check, matching its unchecked bind on insert.
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final Boolean _tmpPrimary;
            final Integer _tmpPrimary_1;
            if (_cursor.isNull(_cursorIndexOfPrimary)) {
              _tmpPrimary_1 = null;
            } else {
              _tmpPrimary_1 = _cursor.getInt(_cursorIndexOfPrimary);
            }
            // Any non-zero value reads as true: 1 gives true, 0 gives false, and NULL gives null.
            // This reverses the 1/0/NULL mapping used on insert.
            _tmpPrimary = _tmpPrimary_1 == null ? null : _tmpPrimary_1 != 0;
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            // Arguments follow the order of the Images constructor's parameters, so they must move
            // with it if that order changes.
            _item = new Images(_tmpId,_tmpUserId,_tmpUploadBy,_tmpUrl,_tmpThumbnailUrl,_tmpPrimary,_tmpPosition,_tmpUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query returns to the pool. Both steps sit in the
          // finally, so a mapping error still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getImageInfoByUser(final String userId, final Continuation<? super List<Images>> $completion) {
    // Filters on the user column, not on userId, although the parameter is named userId.
    final String _sql = "SELECT * FROM images WHERE user = ?";
    // Unlike the shared statements, this query is acquired and bound on the caller's side, before
    // the Callable runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null binds NULL, and user = NULL is never true in SQL, so the result would be an empty
    // list.
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Images>>() {
      @Override
      @NonNull
      public List<Images> call() throws Exception {
        // Rows map to Images in the same way as in getImageInfo, including the isPrimary
        // conversion from 0 and 1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUploadBy = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBy");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final List<Images> _result = new ArrayList<Images>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Images _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final String _tmpUploadBy;
            if (_cursor.isNull(_cursorIndexOfUploadBy)) {
              _tmpUploadBy = null;
            } else {
              _tmpUploadBy = _cursor.getString(_cursorIndexOfUploadBy);
            }
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final Boolean _tmpPrimary;
            final Integer _tmpPrimary_1;
            if (_cursor.isNull(_cursorIndexOfPrimary)) {
              _tmpPrimary_1 = null;
            } else {
              _tmpPrimary_1 = _cursor.getInt(_cursorIndexOfPrimary);
            }
            _tmpPrimary = _tmpPrimary_1 == null ? null : _tmpPrimary_1 != 0;
            final Integer _tmpPosition;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            _item = new Images(_tmpId,_tmpUserId,_tmpUploadBy,_tmpUrl,_tmpThumbnailUrl,_tmpPrimary,_tmpPosition,_tmpUser);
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
  public Object deleteImagesByUser(final String user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Here the statement is acquired and bound inside the Callable, on the executor thread.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImagesByUser.acquire();
        // A null user deletes nothing, since user = NULL matches no row.
        if (user == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, user);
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
          // Released in the outer finally, after endTransaction, so the statement returns even if
          // the delete or the transaction throws.
          __preparedStmtOfDeleteImagesByUser.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // Removes all rows; on an empty table it affects zero rows and still commits.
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

  @Override
  public Object clearImages(final Continuation<? super Unit> $completion) {
    // Same SQL and effect as delete, through its own shared statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearImages.acquire();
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
          __preparedStmtOfClearImages.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteImages(final String url) {
    // Room's guard against running this blocking statement from a coroutine context inherited from
    // a suspending transaction; it throws there instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImages.acquire();
    // A null url deletes nothing; otherwise each row whose url equals the argument is removed.
    if (url == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, url);
    }
    try {
      // Runs synchronously on the caller's thread, unlike the suspending methods, which go through
      // CoroutinesRoom.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteImages.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: Boolean is turned to and from 0 and 1 inline.
    return Collections.emptyList();
  }
}
