/*
 * Supplies ImagesInfoDao to Dagger by asking its database provider for the CupidsQuestDatabase and
 * reading the DAO from it through DatabaseModule.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.ImagesInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideImagesDaoFactory implements Factory<ImagesInfoDao> {
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideImagesDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  // The database is fetched from the provider on every call; nothing is stored between calls.
  @Override
  public ImagesInfoDao get() {
    return provideImagesDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideImagesDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideImagesDaoFactory(dbProvider);
  }

  // Static, so callers that already hold a database can get the DAO without a factory; a null
  // result throws.
  public static ImagesInfoDao provideImagesDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideImagesDao(db));
  }
}
