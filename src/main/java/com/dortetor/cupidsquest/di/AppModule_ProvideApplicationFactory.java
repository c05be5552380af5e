/*
 * Dagger Factory that turns the Context provider into a CupidsQuestApp. get() pulls the context
 * and passes it to the static provideApplication, which calls the AppModule object and rejects a
 * null result.
 */
package com.dortetor.cupidsquest.di;

import android.content.Context;

import com.dortetor.cupidsquest.app.CupidsQuestApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApplicationFactory implements Factory<CupidsQuestApp> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideApplicationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // No instance is kept here; each get() asks the provider for the context and casts it again.
  @Override
  public CupidsQuestApp get() {
    return provideApplication(contextProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideApplicationFactory(contextProvider);
  }

  public static CupidsQuestApp provideApplication(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(context));
  }
}
