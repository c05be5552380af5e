/*
 * Runs the BreakupDao calls against SQLite through Room. The constructor builds two pieces. One is
 * an insertion adapter, which holds the INSERT OR REPLACE text and binds a Breakup's fields to it.
 * The other is a shared DELETE statement. Each suspending method hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the caller through the Continuation. Inside,
 * the write sits between beginTransaction and endTransaction, with setTransactionSuccessful last,
 * so a throw before that step rolls the write back.
 */
package com.dortetor.cupidsquest.database.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetor.cupidsquest.model.breakup.Breakup;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the breakup table, in the shape room-compiler 2.6.1 gives it (no processor
 * runs).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BreakupDao_Impl implements BreakupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Breakup> __insertionAdapterOfBreakup;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BreakupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBreakup = new EntityInsertionAdapter<Breakup>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique or primary key and inserts this one,
        // so a second insert with the same key leaves one row holding the later values.
        return "INSERT OR REPLACE INTO `breakup` (`createdAt`,`updatedAt`,`id`,`breakupIn`,`partner`,`user`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Breakup entity) {
        // Placeholders follow the column list: 1 createdAt, 2 updatedAt, 3 id, 4 breakupIn, 5
        // partner, 6 user. Absent nullable fields are bound as SQL NULL.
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
        // The id is bound with no null check, so a Breakup has to carry one.
        statement.bindString(3, entity.getId());
        if (entity.getBreakupIn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBreakupIn());
        }
        if (entity.getPartner() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPartner());
        }
        if (entity.getUser() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUser());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM breakup";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Breakup breakup, final Continuation<? super Unit> $completion) {
    // The true flag marks the work as a write, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBreakup.insert(breakup);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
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
        // The statement is acquired outside the transaction and released in the outer finally, so
        // the shared statement goes back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // On an empty table this affects zero rows and the transaction still commits.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column binds as a long or a string.
    return Collections.emptyList();
  }
}
