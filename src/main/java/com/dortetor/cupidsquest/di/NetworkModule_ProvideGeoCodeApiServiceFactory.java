/*
 * Supplies ApiInterfaceGeocode: each get() asks retrofitProvider for a Retrofit and returns the
 * proxy that NetworkModule.provideGeoCodeApiService creates from it. The component decides which
 * Retrofit the provider delivers; this factory does not.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.network.ApiInterfaceGeocode;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideGeoCodeApiServiceFactory implements Factory<ApiInterfaceGeocode> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGeoCodeApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterfaceGeocode get() {
    return provideGeoCodeApiService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideGeoCodeApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGeoCodeApiServiceFactory(retrofitProvider);
  }

  public static ApiInterfaceGeocode provideGeoCodeApiService(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGeoCodeApiService(retrofit));
  }
}
