/*
 * Factory for ThemesDao. get() resolves the database provider and calls provideThemeDao, which
 * goes through DatabaseModule and rejects a null DAO with NullPointerException.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;
import com.dortetor.cupidsquest.database.dao.ThemesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideThemeDaoFactory implements Factory<ThemesDao> {
  // Held, not resolved, until get() runs.
  private final Provider<CupidsQuestDatabase> dbProvider;

  public DatabaseModule_ProvideThemeDaoFactory(Provider<CupidsQuestDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ThemesDao get() {
    return provideThemeDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideThemeDaoFactory create(Provider<CupidsQuestDatabase> dbProvider) {
    return new DatabaseModule_ProvideThemeDaoFactory(dbProvider);
  }

  // Static entry point that skips the provider; callers pass a database they already hold.
  public static ThemesDao provideThemeDao(CupidsQuestDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideThemeDao(db));
  }
}
