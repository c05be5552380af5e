/*
 * Dagger Factory that produces InterestsDao. The database provider passed to the constructor or to
 * create() is queried in get(), and the result goes to provideInterestDao.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.InterestsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideInterestDaoFactory implements Factory<InterestsDao> {
  // Supplies the database lazily, only when get() runs.
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideInterestDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InterestsDao get() {
    return provideInterestDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideInterestDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideInterestDaoFactory(dbProvider);
  }

  // Delegates to DatabaseModule.provideInterestDao through the object's INSTANCE and fails with
  // NullPointerException rather than returning null.
  public static InterestsDao provideInterestDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideInterestDao(db));
  }
}
