/*
 * Maps the user_info table to Room DAO calls. It turns UserInfo objects into bound SQL parameters,
 * and cursor rows back into UserInfo. The constructor builds one insertion adapter and seven
 * reusable update or delete statements against the shared RoomDatabase. Each suspending write runs
 * its statement through CoroutinesRoom.execute inside its own transaction, acquiring the shared
 * statement before use and releasing it afterwards. Reads come as a suspending getUserInfo and a
 * blocking getUser, and each builds at most one UserInfo from the first row returned.
 */
package com.dortetor.cupidsquest.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortetor.cupidsquest.model.db.UserInfo;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All state is final and set in the constructor; every method works only through the database
 * given there and the statements built from it.
 */
public final class UserInfoDao_Impl implements UserInfoDao {
    /**
     * Database that every statement and query runs against; it also supplies the begin,
     * mark-successful and end transaction calls that each write wraps its statement in.
     */
    private final RoomDatabase __db;
    /**
     * Binds one UserInfo to the 20-placeholder INSERT OR REPLACE and executes it; both insert and
     * insertAll go through this adapter.
     */
    private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;
    /**
     * Each SharedSQLiteStatement field holds one SQL statement that is handed out by acquire and
     * must be handed back by release, so it can be reused across calls instead of compiled each
     * time.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfInsertFcmToken;
    private final SharedSQLiteStatement __preparedStmtOfUpdateBreakUpTime;
    private final SharedSQLiteStatement __preparedStmtOfUpdateEarnedCoins;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePartnerPreference;
    private final SharedSQLiteStatement __preparedStmtOfUpdateProfileKey;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserInfo;

    /**
     * Only stores the database and defines the SQL text for each statement; Room asks for
     * createQuery when a statement is first acquired.
     */
    public UserInfoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous subclass supplies both the INSERT text and how one UserInfo fills its
        // placeholders; Room calls bind once per object inserted.
        this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserInfo userInfo) {
                // Nullable String fields are bound with bindNull when absent, because bindString
                // does not accept null; the same branch repeats for every String column below.
                if (userInfo.getToken() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userInfo.getToken());
                }
                if (userInfo.getDisplayName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userInfo.getDisplayName());
                }
                if (userInfo.getAbout() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userInfo.getAbout());
                }
                if (userInfo.getPhone() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userInfo.getPhone());
                }
                if (userInfo.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, userInfo.getEmail());
                }
                // gender, partnerDistance and interestedGender are primitive ints, so they have no
                // null branch and are widened to long for bindLong.
                statement.bindLong(6, userInfo.getGender());
                if (userInfo.getDateOfBirth() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, userInfo.getDateOfBirth());
                }
                if (userInfo.getLocation() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, userInfo.getLocation());
                }
                if (userInfo.getLatitude() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userInfo.getLatitude());
                }
                if (userInfo.getLongitude() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, userInfo.getLongitude());
                }
                if (userInfo.getPartnerAge() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, userInfo.getPartnerAge());
                }
                statement.bindLong(12, userInfo.getPartnerDistance());
                statement.bindLong(13, userInfo.getInterestedGender());
                if (userInfo.getLoginMode() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, userInfo.getLoginMode());
                }
                if (userInfo.getFcmToken() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, userInfo.getFcmToken());
                }
                if (userInfo.getProfilePicUrl() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, userInfo.getProfilePicUrl());
                }
                if (userInfo.getConversationId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, userInfo.getConversationId());
                }
                if (userInfo.getUser() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, userInfo.getUser());
                }
                // breakUpInitiatedTime and coinsEarned are boxed Longs: null stores SQL NULL,
                // otherwise the unboxed value is bound, so a Long of 250 is stored as 250.
                if (userInfo.getBreakUpInitiatedTime() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, userInfo.getBreakUpInitiatedTime().longValue());
                }
                if (userInfo.getCoinsEarned() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, userInfo.getCoinsEarned().longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means that a new row clashing with an existing one on a primary key
                // or unique constraint deletes the old row first, so an insert can overwrite the
                // stored profile rather than fail.
                return "INSERT OR REPLACE INTO `user_info` (`token`,`displayName`,`about`,`phone`,`email`,`gender`,`dateOfBirth`,`location`,`latitude`,`longitude`,`partnerAge`,`partnerDistance`,`interestedGender`,`loginMode`,`fcmToken`,`profilePicUrl`,`conversationId`,`user`,`breakUpInitiatedTime`,`coinsEarned`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfInsertFcmToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // USER_INFO and user_info name the same table, because SQLite matches table names
                // regardless of case. If token binds as NULL, token = NULL is never true in SQL,
                // so no row changes.
                return "UPDATE USER_INFO SET fcmToken=? WHERE token = ?";
            }
        };
        this.__preparedStmtOfUpdateProfileKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE USER_INFO SET conversationId=? WHERE token = ?";
            }
        };
        this.__preparedStmtOfUpdatePartnerPreference = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike the other updates, this one matches rows on the user column rather than
                // on token; its placeholder order is partnerAge, interestedGender,
                // partnerDistance, user.
                return "UPDATE USER_INFO SET partnerAge=?,interestedGender=?,partnerDistance=? WHERE user = ?";
            }
        };
        this.__preparedStmtOfUpdateBreakUpTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE USER_INFO SET breakUpInitiatedTime=? WHERE token = ?";
            }
        };
        this.__preparedStmtOfUpdateEarnedCoins = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE USER_INFO SET coinsEarned=? WHERE token = ?";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "DELETE FROM user_info";
            }
        };
        this.__preparedStmtOfUpdateUserInfo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholder 5 is profilePicUrl and 6 is about, which is not the order in which
                // updateUserInfo receives those two arguments.
                return "UPDATE USER_INFO SET displayName=?,location=?,latitude=?,longitude=?,profilePicUrl=?,about=? WHERE token = ?";
            }
        };
    }

    /**
     * Empty because every column is a String, int or Long that SQLite stores directly, so no type
     * converter class is needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertAll(final List<UserInfo> userInfos, Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom to run the callable as a transactional write away from the
        // calling coroutine, then resume the continuation with Unit or with the thrown exception.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The whole list goes into one transaction. If any row fails, endTransaction runs
                // without setTransactionSuccessful and rolls back every row already written. An
                // empty list commits a transaction that writes nothing.
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // Each element is bound through the adapter and executed as its own INSERT OR
                    // REPLACE, so two elements clashing on a key leave the later one's values
                    // stored.
                    UserInfoDao_Impl.this.__insertionAdapterOfUserInfo.insert(userInfos);
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction in finally commits only if setTransactionSuccessful was
                    // reached; otherwise it rolls back, and the exception then propagates to the
                    // caller's coroutine.
                    UserInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final UserInfo userInfo, Continuation<? super Unit> continuation) {
        // Same flow as insertAll for a single object, which replaces any stored row it clashes
        // with.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    UserInfoDao_Impl.this.__insertionAdapterOfUserInfo.insert(userInfo);
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertFcmToken(final String fcmToken, final String token, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction starts and released in the finally after it
                // ends, so the shared statement is returned for reuse even when execution throws.
                SupportSQLiteStatement statement = UserInfoDao_Impl.this.__preparedStmtOfInsertFcmToken.acquire();
                // Parameter 1 carries the new fcmToken value; parameter 2 selects the rows by
                // token.
                String fcmTokenValue = fcmToken;
                if (fcmTokenValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, fcmTokenValue);
                }
                String tokenValue = token;
                if (tokenValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenValue);
                }
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    // The count of changed rows that executeUpdateDelete returns is not used, so a
                    // token matching no row still completes normally with Unit.
                    statement.executeUpdateDelete();
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                    UserInfoDao_Impl.this.__preparedStmtOfInsertFcmToken.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProfileKey(final String key, final String token, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Writes key into conversationId for the row whose token matches, using the same
                // acquire, bind, transaction and release sequence as insertFcmToken.
                SupportSQLiteStatement statement = UserInfoDao_Impl.this.__preparedStmtOfUpdateProfileKey.acquire();
                String keyValue = key;
                if (keyValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, keyValue);
                }
                String tokenValue = token;
                if (tokenValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenValue);
                }
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                    UserInfoDao_Impl.this.__preparedStmtOfUpdateProfileKey.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updatePartnerPreference(final String age, final String user, final int gender, final int distance, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = UserInfoDao_Impl.this.__preparedStmtOfUpdatePartnerPreference.acquire();
                // Bindings do not follow the parameter order: age goes to 1 (partnerAge), gender
                // to 2 (interestedGender), distance to 3 (partnerDistance) and user to 4. For
                // example, gender 2 and distance 50 set interestedGender to 2 and partnerDistance
                // to 50 on rows whose user column equals the given user.
                String ageValue = age;
                if (ageValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, ageValue);
                }
                // Plain ints with no null case; each is widened to long.
                statement.bindLong(2, gender);
                statement.bindLong(3, distance);
                String userValue = user;
                if (userValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userValue);
                }
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                    UserInfoDao_Impl.this.__preparedStmtOfUpdatePartnerPreference.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateBreakUpTime(final String token, final Long mills, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // token comes first in the signature but binds to placeholder 2. A null mills
                // clears breakUpInitiatedTime to SQL NULL; any other value is unboxed and bound as
                // a long.
                SupportSQLiteStatement statement = UserInfoDao_Impl.this.__preparedStmtOfUpdateBreakUpTime.acquire();
                Long millsValue = mills;
                if (millsValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, millsValue.longValue());
                }
                String tokenValue = token;
                if (tokenValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenValue);
                }
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                    UserInfoDao_Impl.this.__preparedStmtOfUpdateBreakUpTime.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateEarnedCoins(final String token, final Long coin, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = UserInfoDao_Impl.this.__preparedStmtOfUpdateEarnedCoins.acquire();
                // Replaces coinsEarned outright with coin rather than adding to it; a null coin
                // stores NULL, and a value of 40 leaves exactly 40 whatever was stored before.
                Long coinValue = coin;
                if (coinValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, coinValue.longValue());
                }
                String tokenValue = token;
                if (tokenValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tokenValue);
                }
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                    UserInfoDao_Impl.this.__preparedStmtOfUpdateEarnedCoins.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // There are no parameters to bind; the DELETE runs in its own transaction, so a
                // failure rolls back and leaves every row in place.
                SupportSQLiteStatement statement = UserInfoDao_Impl.this.__preparedStmtOfDelete.acquire();
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                    UserInfoDao_Impl.this.__preparedStmtOfDelete.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateUserInfo(final String name, final String loc, final String lat, final String lon, final String about, final String url, final String token, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Seven placeholders, bound in SQL order rather than in parameter order.
                SupportSQLiteStatement statement = UserInfoDao_Impl.this.__preparedStmtOfUpdateUserInfo.acquire();
                String nameValue = name;
                if (nameValue == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, nameValue);
                }
                String locValue = loc;
                if (locValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, locValue);
                }
                String latValue = lat;
                if (latValue == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, latValue);
                }
                String lonValue = lon;
                if (lonValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, lonValue);
                }
                // url is bound before about because the SET list puts profilePicUrl at 5 and about
                // at 6; swapping these two blocks would write each value into the other's column.
                String urlValue = url;
                if (urlValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, urlValue);
                }
                String aboutValue = about;
                if (aboutValue == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, aboutValue);
                }
                // token only selects the row; this update never changes it.
                String tokenValue = token;
                if (tokenValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, tokenValue);
                }
                UserInfoDao_Impl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserInfoDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserInfoDao_Impl.this.__db.endTransaction();
                    UserInfoDao_Impl.this.__preparedStmtOfUpdateUserInfo.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getUserInfo(Continuation<? super UserInfo> continuation) {
        // Query with no bound arguments, taken from Room's pool; the callable's finally releases
        // it once the cursor has been read.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM USER_INFO", 0);
        // false runs this as a plain read outside a transaction; the cancellation signal lets Room
        // abort the query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<UserInfo>() {
            @Override
            public UserInfo call() throws Exception {
                // Column indexes are looked up by name once per cursor. getColumnIndexOrThrow
                // throws if any of the twenty columns is missing, which fails the read rather than
                // returning a partial object.
                Cursor cursor = DBUtil.query(UserInfoDao_Impl.this.__db, statement, false, null);
                UserInfo userInfo;
                try {
                    int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
                    int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                    int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                    int partnerAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partnerAge");
                    int partnerDistanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partnerDistance");
                    int interestedGenderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interestedGender");
                    int loginModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginMode");
                    int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fcmToken");
                    int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
                    int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                    int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
                    int breakUpInitiatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "breakUpInitiatedTime");
                    int coinsEarnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coinsEarned");
                    // Only the first row is read and any others are ignored; an empty table makes
                    // the result null, so callers must handle a missing profile. SELECT * without
                    // ORDER BY does not fix which row comes first when there are several.
                    if (cursor.moveToFirst()) {
                        String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                        String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                        String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
                        String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        // int columns are read with getInt and no isNull check, matching the
                        // primitive int values that insert binds.
                        int gender = cursor.getInt(genderIndex);
                        String dateOfBirth = cursor.isNull(dateOfBirthIndex) ? null : cursor.getString(dateOfBirthIndex);
                        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                        String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                        String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                        String partnerAge = cursor.isNull(partnerAgeIndex) ? null : cursor.getString(partnerAgeIndex);
                        int partnerDistance = cursor.getInt(partnerDistanceIndex);
                        int interestedGender = cursor.getInt(interestedGenderIndex);
                        String loginMode = cursor.isNull(loginModeIndex) ? null : cursor.getString(loginModeIndex);
                        String fcmToken = cursor.isNull(fcmTokenIndex) ? null : cursor.getString(fcmTokenIndex);
                        String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                        String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                        String user = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                        // Nullable Long columns go through isNull first, so an SQL NULL stays null
                        // instead of being read as a number.
                        Long breakUpInitiatedTime = cursor.isNull(breakUpInitiatedTimeIndex) ? null : Long.valueOf(cursor.getLong(breakUpInitiatedTimeIndex));
                        Long coinsEarned = cursor.isNull(coinsEarnedIndex) ? null : Long.valueOf(cursor.getLong(coinsEarnedIndex));
                        // Values are passed in the same order as the INSERT column list, token
                        // first and coinsEarned last.
                        userInfo = new UserInfo(token, displayName, about, phone, email, gender, dateOfBirth, location, latitude, longitude, partnerAge, partnerDistance, interestedGender, loginMode, fcmToken, profilePicUrl, conversationId, user, breakUpInitiatedTime, coinsEarned);
                    } else {
                        userInfo = null;
                    }
                } finally {
                    // The cursor is closed and the pooled query released whether the read
                    // succeeded or threw, so neither is left open on failure.
                    cursor.close();
                    statement.release();
                }
                return userInfo;
            }
        }, continuation);
    }

    @Override
    public UserInfo getUser() {
        UserInfo userInfo;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM USER_INFO", 0);
        // Room check that throws if this blocking call is made from a context inherited from a
        // suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // null means no cancellation signal, so once started the query runs to completion.
        Cursor cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            int tokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
            int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int partnerAgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partnerAge");
            int partnerDistanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partnerDistance");
            int interestedGenderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "interestedGender");
            int loginModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loginMode");
            int fcmTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fcmToken");
            int profilePicUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePicUrl");
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int breakUpInitiatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "breakUpInitiatedTime");
            int coinsEarnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coinsEarned");
            // Same first-row rule as getUserInfo: an empty table gives null and extra rows are
            // ignored.
            if (cursor.moveToFirst()) {
                String token = cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex);
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                int gender = cursor.getInt(genderIndex);
                String dateOfBirth = cursor.isNull(dateOfBirthIndex) ? null : cursor.getString(dateOfBirthIndex);
                String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
                String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                String partnerAge = cursor.isNull(partnerAgeIndex) ? null : cursor.getString(partnerAgeIndex);
                int partnerDistance = cursor.getInt(partnerDistanceIndex);
                int interestedGender = cursor.getInt(interestedGenderIndex);
                String loginMode = cursor.isNull(loginModeIndex) ? null : cursor.getString(loginModeIndex);
                String fcmToken = cursor.isNull(fcmTokenIndex) ? null : cursor.getString(fcmTokenIndex);
                String profilePicUrl = cursor.isNull(profilePicUrlIndex) ? null : cursor.getString(profilePicUrlIndex);
                String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                String user = cursor.isNull(userIndex) ? null : cursor.getString(userIndex);
                Long breakUpInitiatedTime = cursor.isNull(breakUpInitiatedTimeIndex) ? null : Long.valueOf(cursor.getLong(breakUpInitiatedTimeIndex));
                Long coinsEarned = cursor.isNull(coinsEarnedIndex) ? null : Long.valueOf(cursor.getLong(coinsEarnedIndex));
                userInfo = new UserInfo(token, displayName, about, phone, email, gender, dateOfBirth, location, latitude, longitude, partnerAge, partnerDistance, interestedGender, loginMode, fcmToken, profilePicUrl, conversationId, user, breakUpInitiatedTime, coinsEarned);
            } else {
                userInfo = null;
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            cursor.close();
            statement.release();
        }
        // Null when the table had no rows; otherwise a UserInfo built from the first row.
        return userInfo;
    }
}
