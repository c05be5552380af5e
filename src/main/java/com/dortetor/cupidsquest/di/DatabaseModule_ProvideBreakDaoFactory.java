/*
 * Dagger Factory that supplies a BreakupDao. It holds a provider of CupidsQuestDatabase, and get()
 * resolves that database and hands it to the static provideBreakDao. create() wraps the given
 * provider in a new factory on each call.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.BreakupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideBreakDaoFactory implements Factory<BreakupDao> {
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideBreakDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BreakupDao get() {
    return provideBreakDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBreakDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideBreakDaoFactory(dbProvider);
  }

  // Calls through the DatabaseModule object and throws NullPointerException if the module returns
  // null.
  public static BreakupDao provideBreakDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBreakDao(db));
  }
}
