/*
 * Supplies ApiInterface: each get() takes a Retrofit from retrofitProvider and returns the proxy
 * that NetworkModule.provideApiService creates from it.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.network.ApiInterface;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideApiService(retrofitProvider.get());
  }

  // create() just stores the provider; no Retrofit is requested until get().
  public static NetworkModule_ProvideApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitProvider);
  }

  public static ApiInterface provideApiService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here instead of reaching the injected
    // field.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofit));
  }
}
