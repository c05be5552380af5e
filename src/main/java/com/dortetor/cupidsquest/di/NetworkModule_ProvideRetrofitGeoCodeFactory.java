/*
 * Supplies the geocode Retrofit: every get() pulls an OkHttpClient from clientProvider and calls
 * NetworkModule.provideRetrofitGeoCode, which builds a Retrofit on GEOCODE_BASE_URL.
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
public final class NetworkModule_ProvideRetrofitGeoCodeFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitGeoCodeFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitGeoCode(clientProvider.get());
  }

  // Only stores the provider; no client is requested until get().
  public static NetworkModule_ProvideRetrofitGeoCodeFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitGeoCodeFactory(clientProvider);
  }

  public static Retrofit provideRetrofitGeoCode(OkHttpClient client) {
    // checkNotNullFromProvides throws NullPointerException instead of returning a null Retrofit.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitGeoCode(client));
  }
}
