/*
 * Dagger Factory for CupidsQuestDatabase. get() reads the application Context from its provider
 * and passes it to the static provideDatabase, which builds the database through DatabaseModule.
 */
package com.dortetor.cupidsquest.di;

import android.content.Context;

import com.dortetor.cupidsquest.database.CupidsQuestDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<CupidsQuestDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // This class does no caching: each get() builds a new database through the module.
  @Override
  public CupidsQuestDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  // A null from the module is turned into a NullPointerException here.
  public static CupidsQuestDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
  }
}
