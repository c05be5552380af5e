/*
 * Supplies StickerDao to Dagger. The stored database provider is resolved in get(), and the static
 * provideStickerDao reads the DAO through DatabaseModule, failing fast on null.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.StickerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideStickerDaoFactory implements Factory<StickerDao> {
  // Resolved only inside get(), not at construction.
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideStickerDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public StickerDao get() {
    return provideStickerDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideStickerDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideStickerDaoFactory(dbProvider);
  }

  // Usable without a factory instance by code that already has the database.
  public static StickerDao provideStickerDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStickerDao(db));
  }
}
