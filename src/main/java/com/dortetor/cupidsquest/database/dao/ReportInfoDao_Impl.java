/*
 * Implements the report_info operations over one RoomDatabase. The constructor builds an insertion
 * adapter that every insertAllReports call reuses to write its list inside a single transaction.
 * getAllReports runs SELECT * on a pooled query through CoroutinesRoom.execute and maps each
 * cursor row to a ReportInfo, releasing the cursor and the query in a finally block.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetor.cupidsquest.model.matchesResponse.ReportInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for the report_info table (the report reasons), in the shape room-compiler
 * 2.6.1 gives it (no processor runs). A fetched list replaces stored rows with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportInfoDao_Impl implements ReportInfoDao {
  private final RoomDatabase __db;

  // Reused by every insertAllReports call; maps one ReportInfo onto the five slots of the
  // statement from createQuery, in column-list order.
  private final EntityInsertionAdapter<ReportInfo> __insertionAdapterOfReportInfo;

  public ReportInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportInfo = new EntityInsertionAdapter<ReportInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `report_info` (`createdAt`,`updatedAt`,`id`,`reportid`,`report`) VALUES (?,?,?,?,?)";
      }

      // All five values are bound directly with no null checks: the two timestamps and reportid
      // are primitives, and id and report must not be null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReportInfo entity) {
        statement.bindLong(1, entity.getCreatedAt());
        statement.bindLong(2, entity.getUpdatedAt());
        statement.bindString(3, entity.getId());
        statement.bindLong(4, entity.getReportid());
        statement.bindString(5, entity.getReport());
      }
    };
  }

  @Override
  public Object getAllReports(final Continuation<? super List<ReportInfo>> $completion) {
    final String _sql = "SELECT * FROM report_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReportInfo>>() {
      @Override
      @NonNull
      public List<ReportInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfReportid = CursorUtil.getColumnIndexOrThrow(_cursor, "reportid");
          final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
          // Capacity comes from getCount; an empty table yields an empty list, never null.
          final List<ReportInfo> _result = new ArrayList<ReportInfo>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once.
          while (_cursor.moveToNext()) {
            final ReportInfo _item;
            final long _tmpCreatedAt;
            // There are no isNull checks here: the fields are read straight into primitives and
            // Strings, matching how they were bound.
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpReportid;
            _tmpReportid = _cursor.getInt(_cursorIndexOfReportid);
            final String _tmpReport;
            _tmpReport = _cursor.getString(_cursorIndexOfReport);
            _item = new ReportInfo(_tmpCreatedAt,_tmpUpdatedAt,_tmpId,_tmpReportid,_tmpReport);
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
  public Object insertAllReports(final List<ReportInfo> list, final Continuation<? super Unit> $completion) {
    // true marks a transactional write; the transaction below wraps the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Items are written one after another in list order. If any of them throws,
          // setTransactionSuccessful is skipped and endTransaction discards the earlier items too.
          // An empty list commits with no change, and of two items that clash on a key, the later
          // one wins.
          __insertionAdapterOfReportInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps to a plain SQLite type, so Room needs no type
  // converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
