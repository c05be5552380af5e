/*
 * Builds the SQLite side of CupidsQuestDatabase. createOpenHelper gives Room a RoomOpenHelper
 * whose delegate creates the nine tables on a new file, validates them on open or after migration,
 * and drops them when a destructive migration runs. The same nine table names appear in
 * createAllTables, dropAllTables, onValidateSchema, the InvalidationTracker list and
 * clearAllTables, so adding or renaming an entity means changing every one of those places and the
 * stored identity hash. onOpen stores the connection in mDatabase and starts the invalidation
 * tracker on it. Each DAO is created on first request and cached in a volatile field for the life
 * of this database object.
 */
package com.dortetor.cupidsquest.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dortetor.cupidsquest.database.dao.UserInfoDao;
import com.dortetor.cupidsquest.database.dao.UserInfoDao_Impl;
import com.dortetor.cupidsquest.database.dao.ThemesDao;
import com.dortetor.cupidsquest.database.dao.ThemesDao_Impl;
import com.dortetor.cupidsquest.database.dao.InterestsDao;
import com.dortetor.cupidsquest.database.dao.InterestsDao_Impl;
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao;
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao_Impl;
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao;
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao_Impl;
import com.dortetor.cupidsquest.database.dao.ReportInfoDao;
import com.dortetor.cupidsquest.database.dao.ReportInfoDao_Impl;
import com.dortetor.cupidsquest.database.dao.BreakupDao;
import com.dortetor.cupidsquest.database.dao.BreakupDao_Impl;
import com.dortetor.cupidsquest.database.dao.StickerPacksDao;
import com.dortetor.cupidsquest.database.dao.StickerPacksDao_Impl;
import com.dortetor.cupidsquest.database.dao.StickerDao;
import com.dortetor.cupidsquest.database.dao.StickerDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of CupidsQuestDatabase, written by hand in the shape room-compiler 2.6.1
 * gives it (no processor runs). Room.databaseBuilder finds it by name and needs its no-argument
 * constructor. createAllTables holds the table of every entity; onValidateSchema checks an existing
 * file against the same columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CupidsQuestDatabase_Impl extends CupidsQuestDatabase {
  // Each DAO field stays null until its accessor first runs. Being volatile, a DAO written under
  // the lock is fully visible to a thread that later reads the field without locking.
  private volatile UserInfoDao _userInfoDao;

  private volatile ThemesDao _themesDao;

  private volatile InterestsDao _interestsDao;

  private volatile ImagesInfoDao _imagesInfoDao;

  private volatile PartnerProfileDao _partnerProfileDao;

  private volatile ReportInfoDao _reportInfoDao;

  private volatile BreakupDao _breakupDao;

  private volatile StickerPacksDao _stickerPacksDao;

  private volatile StickerDao _stickerDao;

  // Room calls this once while the database object is initialised. The helper it returns does not
  // touch the file until the first connection is requested, and only then do the delegate's
  // callbacks run.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) supplies the schema version that the open helper compares with the file's
    // user_version: 0 means a new file and createAllTables, 1 means a plain open, and a lower
    // number starts an upgrade. The two strings after the delegate are the identity hash and the
    // legacy hash. A file that has a room_master_table opens only if that table holds one of them,
    // and the first must equal the hash createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // user_info is keyed by token. Only breakUpInitiatedTime and coinsEarned accept NULL, so
        // SQLite rejects a row holding null in any other column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`token` TEXT NOT NULL, `displayName` TEXT NOT NULL, `about` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `gender` INTEGER NOT NULL, `dateOfBirth` TEXT NOT NULL, `location` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `partnerAge` TEXT NOT NULL, `partnerDistance` INTEGER NOT NULL, `interestedGender` INTEGER NOT NULL, `loginMode` TEXT NOT NULL, `fcmToken` TEXT NOT NULL, `profilePicUrl` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `user` TEXT NOT NULL, `breakUpInitiatedTime` INTEGER, `coinsEarned` INTEGER, PRIMARY KEY(`token`))");
        // theme is keyed by name, so two themes with the same name cannot both be stored. coin is
        // REAL, the only floating-point column in the schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`name` TEXT NOT NULL, `colors` TEXT NOT NULL, `resId` INTEGER NOT NULL, `currentTheme` INTEGER NOT NULL, `purchased` INTEGER NOT NULL, `coin` REAL NOT NULL, PRIMARY KEY(`name`))");
        // interests rows are keyed by the text id, and the two timestamps are the only nullable
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `interests` (`createdAt` INTEGER, `updatedAt` INTEGER, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // images is keyed by url rather than by the nullable numeric id, so two images with the
        // same url cannot coexist. url is also the only NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER, `userId` INTEGER, `uploadBy` TEXT, `url` TEXT NOT NULL, `thumbnailUrl` TEXT, `isPrimary` INTEGER, `position` INTEGER, `user` TEXT, PRIMARY KEY(`url`))");
        // partner_profile requires only id; every other field, token included, may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `partner_profile` (`createdAt` INTEGER, `updatedAt` INTEGER, `id` TEXT NOT NULL, `displayName` TEXT, `about` TEXT, `phone` TEXT, `email` TEXT, `gender` INTEGER, `dateOfBirth` TEXT, `location` TEXT, `latitude` TEXT, `longitude` TEXT, `profileUrl` TEXT, `loginMode` TEXT, `deviceToken` TEXT, `fcmToken` TEXT, `user` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
        // report_info, like theme, has every column NOT NULL, timestamps included.
        db.execSQL("CREATE TABLE IF NOT EXISTS `report_info` (`createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `id` TEXT NOT NULL, `reportid` INTEGER NOT NULL, `report` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `breakup` (`createdAt` INTEGER, `updatedAt` INTEGER, `id` TEXT NOT NULL, `breakupIn` INTEGER, `partner` TEXT, `user` TEXT, PRIMARY KEY(`id`))");
        // In sticker_packs, purchased is the only NOT NULL column besides the id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_packs` (`createdAt` INTEGER, `updatedAt` INTEGER, `id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, `coins` INTEGER, `purchased` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // sticker links to its pack only through the stickerPack text column, with no foreign key,
        // so removing a pack row leaves its stickers in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`createdAt` INTEGER, `updatedAt` INTEGER, `id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `stickerPack` TEXT, PRIMARY KEY(`id`))");
        // Creates room_master_table if it is missing; the next statement stores the identity hash
        // in it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // This hash must equal the identity hash handed to RoomOpenHelper. If the table layout
        // changes while this string stays the same, existing files still pass the hash check and
        // skip schema validation.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0d34d51c09b82cfc2b2847b59be189ff')");
      }

      // Runs only for a destructive migration the builder allowed. RoomOpenHelper then calls
      // createAllTables, so every table dropped here must also be created there.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_info`");
        db.execSQL("DROP TABLE IF EXISTS `theme`");
        db.execSQL("DROP TABLE IF EXISTS `interests`");
        db.execSQL("DROP TABLE IF EXISTS `images`");
        db.execSQL("DROP TABLE IF EXISTS `partner_profile`");
        db.execSQL("DROP TABLE IF EXISTS `report_info`");
        db.execSQL("DROP TABLE IF EXISTS `breakup`");
        db.execSQL("DROP TABLE IF EXISTS `sticker_packs`");
        db.execSQL("DROP TABLE IF EXISTS `sticker`");
        // mCallbacks holds the builder's callback list and may be null. Reading it once into a
        // local keeps the null check and the loop on the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Callbacks hear about the destructive migration only after all nine tables are gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks find the empty tables already
      // in place.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is the connection RoomDatabase consults when asked whether the database is
        // open.
        mDatabase = db;
        // Sets up the tracker on this connection so that writes to the nine tables can be reported
        // to observed queries.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before migrations run. No FTS entity is
        // declared, so none exist here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, because the schema has no FTS tables or views
      // whose triggers would need recreating.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // RoomOpenHelper calls this after migrations, and on open when the file has no
      // room_master_table. For each table it builds the expected shape and reads the real one with
      // TableInfo.read. It returns at the first difference, which RoomOpenHelper turns into an
      // IllegalStateException.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 20 matches the column count. The Column arguments are name, type affinity,
        // notNull, primary-key position (1 for the first key column, 0 outside the key), default
        // value (none here) and origin.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(20);
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("about", new TableInfo.Column("about", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("partnerAge", new TableInfo.Column("partnerAge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("partnerDistance", new TableInfo.Column("partnerDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("interestedGender", new TableInfo.Column("interestedGender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("loginMode", new TableInfo.Column("loginMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for these last two, matching the CREATE statement that leaves them
        // nullable; a file where they were NOT NULL would fail validation.
        _columnsUserInfo.put("breakUpInitiatedTime", new TableInfo.Column("breakUpInitiatedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("coinsEarned", new TableInfo.Column("coinsEarned", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the real table must have no foreign keys either,
        // or equals reports a difference.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the file's actual columns. For a missing table the column map comes back empty, so
        // the comparison fails and Found shows no columns.
        final TableInfo _existingUserInfo = TableInfo.read(db, "user_info");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table and entity class and prints both shapes, for example
          // coinsEarned with notNull=true in the file against false expected.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.dortetor.cupidsquest.model.db.UserInfo).\n"
              + " Expected:\n" + _infoUserInfo + "\n"
              + " Found:\n" + _existingUserInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTheme = new HashMap<String, TableInfo.Column>(6);
        _columnsTheme.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("colors", new TableInfo.Column("colors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("resId", new TableInfo.Column("resId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("currentTheme", new TableInfo.Column("currentTheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheme.put("purchased", new TableInfo.Column("purchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Column comparison includes affinity, so a coin column stored as INTEGER in the file
        // would not match this REAL.
        _columnsTheme.put("coin", new TableInfo.Column("coin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheme = new TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme);
        final TableInfo _existingTheme = TableInfo.read(db, "theme");
        if (!_infoTheme.equals(_existingTheme)) {
          return new RoomOpenHelper.ValidationResult(false, "theme(com.dortetor.cupidsquest.model.themes.Theme).\n"
              + " Expected:\n" + _infoTheme + "\n"
              + " Found:\n" + _existingTheme);
        }
        final HashMap<String, TableInfo.Column> _columnsInterests = new HashMap<String, TableInfo.Column>(6);
        _columnsInterests.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterests.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterests.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterests.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterests.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterests.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterests = new TableInfo("interests", _columnsInterests, _foreignKeysInterests, _indicesInterests);
        final TableInfo _existingInterests = TableInfo.read(db, "interests");
        if (!_infoInterests.equals(_existingInterests)) {
          return new RoomOpenHelper.ValidationResult(false, "interests(com.dortetor.cupidsquest.model.Interests).\n"
              + " Expected:\n" + _infoInterests + "\n"
              + " Found:\n" + _existingInterests);
        }
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(8);
        _columnsImages.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("uploadBy", new TableInfo.Column("uploadBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // url carries primary-key position 1 while id has 0, mirroring PRIMARY KEY(url) in
        // createAllTables. Swapping them would make every existing file fail.
        _columnsImages.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(db, "images");
        if (!_infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(com.dortetor.cupidsquest.model.responseData.Images).\n"
              + " Expected:\n" + _infoImages + "\n"
              + " Found:\n" + _existingImages);
        }
        // Eighteen columns, all nullable except the id key. The order of the puts does not matter
        // because the map is keyed by name.
        final HashMap<String, TableInfo.Column> _columnsPartnerProfile = new HashMap<String, TableInfo.Column>(18);
        _columnsPartnerProfile.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("profileUrl", new TableInfo.Column("profileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("loginMode", new TableInfo.Column("loginMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerProfile.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartnerProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerProfile = new TableInfo("partner_profile", _columnsPartnerProfile, _foreignKeysPartnerProfile, _indicesPartnerProfile);
        final TableInfo _existingPartnerProfile = TableInfo.read(db, "partner_profile");
        if (!_infoPartnerProfile.equals(_existingPartnerProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "partner_profile(com.dortetor.cupidsquest.model.myMatches.Profile).\n"
              + " Expected:\n" + _infoPartnerProfile + "\n"
              + " Found:\n" + _existingPartnerProfile);
        }
        // Every report_info column has notNull true, matching a table where all columns are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsReportInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsReportInfo.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfo.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfo.put("reportid", new TableInfo.Column("reportid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReportInfo.put("report", new TableInfo.Column("report", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportInfo = new TableInfo("report_info", _columnsReportInfo, _foreignKeysReportInfo, _indicesReportInfo);
        final TableInfo _existingReportInfo = TableInfo.read(db, "report_info");
        if (!_infoReportInfo.equals(_existingReportInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "report_info(com.dortetor.cupidsquest.model.matchesResponse.ReportInfo).\n"
              + " Expected:\n" + _infoReportInfo + "\n"
              + " Found:\n" + _existingReportInfo);
        }
        // In breakup only the id key is required; partner and user are nullable text.
        final HashMap<String, TableInfo.Column> _columnsBreakup = new HashMap<String, TableInfo.Column>(6);
        _columnsBreakup.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakup.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakup.put("breakupIn", new TableInfo.Column("breakupIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakup.put("partner", new TableInfo.Column("partner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBreakup.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBreakup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBreakup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBreakup = new TableInfo("breakup", _columnsBreakup, _foreignKeysBreakup, _indicesBreakup);
        final TableInfo _existingBreakup = TableInfo.read(db, "breakup");
        if (!_infoBreakup.equals(_existingBreakup)) {
          return new RoomOpenHelper.ValidationResult(false, "breakup(com.dortetor.cupidsquest.model.breakup.Breakup).\n"
              + " Expected:\n" + _infoBreakup + "\n"
              + " Found:\n" + _existingBreakup);
        }
        final HashMap<String, TableInfo.Column> _columnsStickerPacks = new HashMap<String, TableInfo.Column>(7);
        _columnsStickerPacks.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerPacks.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerPacks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerPacks.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerPacks.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerPacks.put("coins", new TableInfo.Column("coins", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // purchased is the one required non-key column in sticker_packs.
        _columnsStickerPacks.put("purchased", new TableInfo.Column("purchased", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerPacks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerPacks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerPacks = new TableInfo("sticker_packs", _columnsStickerPacks, _foreignKeysStickerPacks, _indicesStickerPacks);
        final TableInfo _existingStickerPacks = TableInfo.read(db, "sticker_packs");
        if (!_infoStickerPacks.equals(_existingStickerPacks)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_packs(com.dortetor.cupidsquest.model.stikers.StickerPacks).\n"
              + " Expected:\n" + _infoStickerPacks + "\n"
              + " Found:\n" + _existingStickerPacks);
        }
        final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(6);
        _columnsSticker.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // stickerPack is checked as a plain nullable TEXT column, and no foreign key is expected
        // for it.
        _columnsSticker.put("stickerPack", new TableInfo.Column("stickerPack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSticker = new TableInfo("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
        final TableInfo _existingSticker = TableInfo.read(db, "sticker");
        if (!_infoSticker.equals(_existingSticker)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker(com.dortetor.cupidsquest.model.stikers.Sticker).\n"
              + " Expected:\n" + _infoSticker + "\n"
              + " Found:\n" + _existingSticker);
        }
        // Reached only when all nine tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0d34d51c09b82cfc2b2847b59be189ff", "086c03f1fb110edaf1ab8ea018843c59");
    // config.name is the database file name. A null name, which an in-memory builder gives, makes
    // the helper keep the data in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    // The factory is the builder's choice, framework-backed unless another was supplied. Creating
    // the helper does not yet open the file.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker knows only these nine names, and observing any other table name is rejected. A
    // new entity's table must be added here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info", "theme", "interests", "images", "partner_profile", "report_info", "breakup", "sticker_packs", "sticker");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // If this is the first connection, opening the writable database may run creation or
    // validation first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses Room's own beginTransaction rather than _db's, so the invalidation tracker syncs its
      // state. All nine deletes commit together or not at all, and without foreign keys their
      // order is free.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `theme`");
      _db.execSQL("DELETE FROM `interests`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `partner_profile`");
      _db.execSQL("DELETE FROM `report_info`");
      _db.execSQL("DELETE FROM `breakup`");
      _db.execSQL("DELETE FROM `sticker_packs`");
      _db.execSQL("DELETE FROM `sticker`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. If an exception skipped setTransactionSuccessful, every
      // delete rolls back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages back into the main file before VACUUM. The
      // cursor is closed at once, since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one, as inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its _Impl declares as required. Room checks
    // this against the converters given through addTypeConverter and throws while building the
    // database if one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThemesDao.class, ThemesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InterestsDao.class, InterestsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImagesInfoDao.class, ImagesInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnerProfileDao.class, PartnerProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReportInfoDao.class, ReportInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BreakupDao.class, BreakupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerPacksDao.class, StickerPacksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so upgrades can come only from migrations given to the
    // builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The fast path reads the volatile field without locking; only the earliest callers reach the
  // synchronized block.
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized (this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and taking the monitor. This keeps one UserInfoDao per database.
        if (_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  @Override
  public ThemesDao themesDao() {
    if (_themesDao != null) {
      return _themesDao;
    } else {
      synchronized (this) {
        if (_themesDao == null) {
          _themesDao = new ThemesDao_Impl(this);
        }
        return _themesDao;
      }
    }
  }

  @Override
  public InterestsDao interestsDao() {
    if (_interestsDao != null) {
      return _interestsDao;
    } else {
      synchronized (this) {
        if (_interestsDao == null) {
          _interestsDao = new InterestsDao_Impl(this);
        }
        return _interestsDao;
      }
    }
  }

  @Override
  public ImagesInfoDao imagesInfoDao() {
    if (_imagesInfoDao != null) {
      return _imagesInfoDao;
    } else {
      synchronized (this) {
        if (_imagesInfoDao == null) {
          _imagesInfoDao = new ImagesInfoDao_Impl(this);
        }
        return _imagesInfoDao;
      }
    }
  }

  // Every accessor locks on this same object, so concurrent first calls to different DAOs briefly
  // wait on one another.
  @Override
  public PartnerProfileDao partnerProfileDao() {
    if (_partnerProfileDao != null) {
      return _partnerProfileDao;
    } else {
      synchronized (this) {
        if (_partnerProfileDao == null) {
          _partnerProfileDao = new PartnerProfileDao_Impl(this);
        }
        return _partnerProfileDao;
      }
    }
  }

  @Override
  public ReportInfoDao reportInfoDao() {
    if (_reportInfoDao != null) {
      return _reportInfoDao;
    } else {
      synchronized (this) {
        if (_reportInfoDao == null) {
          _reportInfoDao = new ReportInfoDao_Impl(this);
        }
        return _reportInfoDao;
      }
    }
  }

  @Override
  public BreakupDao breakupDao() {
    if (_breakupDao != null) {
      return _breakupDao;
    } else {
      synchronized (this) {
        if (_breakupDao == null) {
          _breakupDao = new BreakupDao_Impl(this);
        }
        return _breakupDao;
      }
    }
  }

  @Override
  public StickerPacksDao stickerPacksDao() {
    if (_stickerPacksDao != null) {
      return _stickerPacksDao;
    } else {
      synchronized (this) {
        if (_stickerPacksDao == null) {
          _stickerPacksDao = new StickerPacksDao_Impl(this);
        }
        return _stickerPacksDao;
      }
    }
  }

  // This is the last of the nine accessors. A new DAO needs its own volatile field, an accessor in
  // this shape and an entry in getRequiredTypeConverters.
  @Override
  public StickerDao stickerDao() {
    if (_stickerDao != null) {
      return _stickerDao;
    } else {
      synchronized (this) {
        if (_stickerDao == null) {
          _stickerDao = new StickerDao_Impl(this);
        }
        return _stickerDao;
      }
    }
  }
}
