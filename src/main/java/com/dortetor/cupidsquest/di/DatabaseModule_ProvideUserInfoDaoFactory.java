/*
 * Dagger Factory for UserInfoDao. It wraps a provider of CupidsQuestDatabase, and get() resolves
 * it and forwards it to provideUserInfoDao, where DatabaseModule supplies the DAO and a null
 * result throws.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.UserInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideUserInfoDaoFactory implements Factory<UserInfoDao> {
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideUserInfoDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserInfoDao get() {
    return provideUserInfoDao(dbProvider.get());
  }

  // Each call builds a new factory; nothing is resolved until get() is invoked.
  public static DatabaseModule_ProvideUserInfoDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideUserInfoDaoFactory(dbProvider);
  }

  public static UserInfoDao provideUserInfoDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserInfoDao(db));
  }
}
