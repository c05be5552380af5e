/*
 * Supplies the horoscope Retrofit: each get() takes an OkHttpClient from clientProvider and calls
 * HoroScopeModule.provideRetrofitHoroscope, so each request builds a new Retrofit.
 */
package com.dortetor.cupidsquest.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HoroScopeModule_ProvideRetrofitHoroscopeFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public HoroScopeModule_ProvideRetrofitHoroscopeFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitHoroscope(clientProvider.get());
  }

  // create() only wraps the provider; nothing is built until get().
  public static HoroScopeModule_ProvideRetrofitHoroscopeFactory create(Provider<OkHttpClient> clientProvider) {
    return new HoroScopeModule_ProvideRetrofitHoroscopeFactory(clientProvider);
  }

  public static Retrofit provideRetrofitHoroscope(OkHttpClient client) {
    // checkNotNullFromProvides turns a null result into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(HoroScopeModule.INSTANCE.provideRetrofitHoroscope(client));
  }
}
