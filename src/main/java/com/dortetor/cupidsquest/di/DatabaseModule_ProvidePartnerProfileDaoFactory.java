/*
 * Factory that Dagger uses to obtain PartnerProfileDao. It keeps only a Provider of
 * CupidsQuestDatabase; get() resolves the database, then the static providePartnerProfileDao asks
 * DatabaseModule for the DAO and checks that it is not null.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.PartnerProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidePartnerProfileDaoFactory implements Factory<PartnerProfileDao> {
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvidePartnerProfileDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PartnerProfileDao get() {
    return providePartnerProfileDao(dbProvider.get());
  }

  // Returns a fresh factory around the given provider on every call; the provider is not resolved
  // until get() runs.
  public static DatabaseModule_ProvidePartnerProfileDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvidePartnerProfileDaoFactory(dbProvider);
  }

  public static PartnerProfileDao providePartnerProfileDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePartnerProfileDao(db));
  }
}
