/*
 * Dagger Factory that yields StickerPacksDao. get() pulls the CupidsQuestDatabase from its
 * provider and passes it to provideStickerPacksDao, which asks DatabaseModule for the DAO and
 * throws if the answer is null.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.StickerPacksDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideStickerPacksDaoFactory implements Factory<StickerPacksDao> {
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideStickerPacksDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  // The provider is consulted on every call, so this factory itself holds no database or DAO.
  @Override
  public StickerPacksDao get() {
    return provideStickerPacksDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideStickerPacksDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideStickerPacksDaoFactory(dbProvider);
  }

  public static StickerPacksDao provideStickerPacksDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideStickerPacksDao(db));
  }
}
