/*
 * Implements the partner-profile operations against one RoomDatabase using Room's runtime helpers.
 * The constructor prepares an insertion adapter and a shared DELETE statement, and every later
 * call reuses both. Each suspend method wraps its work in a Callable handed to
 * CoroutinesRoom.execute. The two writes pass true and open their own transaction. The two reads
 * pass false, take a pooled RoomSQLiteQuery, walk a cursor and release both in a finally block.
 * Values move between Profile and the table column by column, with SQL NULL and Kotlin null mapped
 * to each other for every field except id.
 */
package com.dortetor.cupidsquest.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetor.cupidsquest.model.myMatches.Profile;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the partner_profile table, in the shape room-compiler 2.6.1 gives it (no
 * processor runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnerProfileDao_Impl implements PartnerProfileDao {
  // The database that runs every statement here and whose beginTransaction and endTransaction
  // calls bracket the writes.
  private final RoomDatabase __db;

  // Built once and reused by every insert call; it turns one Profile into one row of the statement
  // from createQuery.
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  // Compiled DELETE reused across delete calls; each acquire must be matched by a release so the
  // next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public PartnerProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes SQLite delete any stored row that clashes on a key or unique constraint
        // and then write the new one, so inserting a clashing profile overwrites it instead of
        // failing. The column list fixes the bind slots: slot 1 is createdAt, slot 3 is id and
        // slot 18 is token.
        return "INSERT OR REPLACE INTO `partner_profile` (`createdAt`,`updatedAt`,`id`,`displayName`,`about`,`phone`,`email`,`gender`,`dateOfBirth`,`location`,`latitude`,`longitude`,`profileUrl`,`loginMode`,`deviceToken`,`fcmToken`,`user`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Slots are 1-based and must follow the column list above. Each nullable value is checked
      // first and bound as NULL when absent, since unboxing a null Long for bindLong would throw
      // NullPointerException.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Profile entity) {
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
        // id is bound with no null check, so every Profile written here must carry an id.
        statement.bindString(3, entity.getId());
        if (entity.getDisplayName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDisplayName());
        }
        if (entity.getAbout() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAbout());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPhone());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEmail());
        }
        if (entity.getGender() == null) {
          statement.bindNull(8);
        } else {
          // gender is an Integer widened to long for binding; getPartnerInfo reads it back with
          // getInt.
          statement.bindLong(8, entity.getGender());
        }
        if (entity.getDateOfBirth() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getDateOfBirth());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocation());
        }
        if (entity.getLatitude() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getLongitude());
        }
        if (entity.getProfileUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getProfileUrl());
        }
        if (entity.getLoginMode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLoginMode());
        }
        if (entity.getDeviceToken() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDeviceToken());
        }
        if (entity.getFcmToken() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFcmToken());
        }
        if (entity.getUser() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUser());
        }
        if (entity.getToken() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getToken());
        }
      }
    };
    // One compiled DELETE with no arguments, shared by every delete call rather than rebuilt each
    // time.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM partner_profile";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Profile profile, final Continuation<? super Unit> $completion) {
    // true marks this call to CoroutinesRoom.execute as a transactional write; the explicit
    // transaction below makes the single insert atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(profile);
          // Must follow the insert and precede endTransaction: if insert throws, this line is
          // skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPartnerInfo(final Continuation<? super Profile> $completion) {
    final String _sql = "SELECT * FROM partner_profile";
    // Takes a pooled query with zero arguments; the finally block returns it to the pool, so it
    // must not be touched after the callable ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a read that needs no transaction; the cancellation signal goes to
    // CoroutinesRoom.execute alongside the callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      @Nullable
      public Profile call() throws Exception {
        // Runs the SELECT without copying the cursor; the finally block closes it whether the
        // mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are looked up by name once, before any row is read, so the mapping does not
          // depend on the table's column order; a missing column throws here instead of giving -1.
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfBirth");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
          final int _cursorIndexOfLoginMode = CursorUtil.getColumnIndexOrThrow(_cursor, "loginMode");
          final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceToken");
          final int _cursorIndexOfFcmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "fcmToken");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final Profile _result;
          // Only the first row is read; an empty table gives null.
          if (_cursor.moveToFirst()) {
            // Each nullable column is tested with isNull first because getLong and getInt return
            // primitives; a NULL createdAt therefore becomes a null Long, not a number.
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
            // id is read with no isNull check, mirroring how insert binds it.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpAbout;
            if (_cursor.isNull(_cursorIndexOfAbout)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final Integer _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            final String _tmpProfileUrl;
            if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
              _tmpProfileUrl = null;
            } else {
              _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
            }
            final String _tmpLoginMode;
            if (_cursor.isNull(_cursorIndexOfLoginMode)) {
              _tmpLoginMode = null;
            } else {
              _tmpLoginMode = _cursor.getString(_cursorIndexOfLoginMode);
            }
            final String _tmpDeviceToken;
            if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
              _tmpDeviceToken = null;
            } else {
              _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
            }
            final String _tmpFcmToken;
            if (_cursor.isNull(_cursorIndexOfFcmToken)) {
              _tmpFcmToken = null;
            } else {
              _tmpFcmToken = _cursor.getString(_cursorIndexOfFcmToken);
            }
            final String _tmpUser;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            // The arguments follow the Profile constructor, which takes the same 18 values in the
            // order of the insert's column list; swapping two String arguments would still compile
            // but would fill the wrong fields.
            _result = new Profile(_tmpCreatedAt,_tmpUpdatedAt,_tmpId,_tmpDisplayName,_tmpAbout,_tmpPhone,_tmpEmail,_tmpGender,_tmpDateOfBirth,_tmpLocation,_tmpLatitude,_tmpLongitude,_tmpProfileUrl,_tmpLoginMode,_tmpDeviceToken,_tmpFcmToken,_tmpUser,_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, on every exit path, including an
          // empty table.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getToken(final String id, final Continuation<? super String> $completion) {
    // This is the same SELECT as the annotation, with :id turned into a single ? placeholder bound
    // below.
    final String _sql = "SELECT token FROM partner_profile WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds SQL NULL; since id = NULL is never true in SQL, the query then finds no row
    // and the result is null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // No matching row, or a NULL value, gives null.
          if (_cursor.moveToFirst()) {
            // Column 0 is token, the only selected column, so no name lookup is needed; if several
            // rows match id, only the first is read.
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
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    // true marks this delete as a transactional write, as for insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so the nested finally blocks unwind in reverse order even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The returned count of deleted rows is unused; on an empty table nothing is deleted
            // and the transaction still commits.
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

  // Returns an empty list because Profile's columns are all Long, Integer or String, which Room
  // maps to SQLite types without type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
