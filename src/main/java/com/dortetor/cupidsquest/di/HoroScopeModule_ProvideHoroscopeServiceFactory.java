/*
 * Supplies HoroscopeInterface: get() asks retrofitProvider for a Retrofit and hands it to
 * HoroScopeModule.provideHoroscopeService, which returns the service proxy. The binding has no
 * scope, so every get() runs the module method again and returns a new proxy.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.network.HoroscopeInterface;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HoroScopeModule_ProvideHoroscopeServiceFactory implements Factory<HoroscopeInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public HoroScopeModule_ProvideHoroscopeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HoroscopeInterface get() {
    return provideHoroscopeService(retrofitProvider.get());
  }

  public static HoroScopeModule_ProvideHoroscopeServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new HoroScopeModule_ProvideHoroscopeServiceFactory(retrofitProvider);
  }

  public static HoroscopeInterface provideHoroscopeService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(HoroScopeModule.INSTANCE.provideHoroscopeService(retrofit));
  }
}
