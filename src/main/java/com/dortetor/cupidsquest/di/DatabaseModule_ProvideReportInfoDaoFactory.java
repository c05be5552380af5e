/*
 * Dagger Factory for ReportInfoDao. get() takes the database from dbProvider and hands it to
 * provideReportInfoDao, which calls DatabaseModule and turns a null DAO into a
 * NullPointerException.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.ReportInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideReportInfoDaoFactory implements Factory<ReportInfoDao> {
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideReportInfoDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  // Nothing is cached here; each call resolves the database and asks the module again.
  @Override
  public ReportInfoDao get() {
    return provideReportInfoDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideReportInfoDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideReportInfoDaoFactory(dbProvider);
  }

  public static ReportInfoDao provideReportInfoDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideReportInfoDao(db));
  }
}
