/*
 * Dagger Factory for FcmInterface. get() resolves the Retrofit provider and lets FcmModule create
 * the service from it, with a null check on the result.
 */
package com.dortetor.cupidsquest.di;

import com.dortetor.cupidsquest.network.FcmInterface;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FcmModule_ProvideFcmServiceFactory implements Factory<FcmInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public FcmModule_ProvideFcmServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FcmInterface get() {
    return provideFcmService(retrofitProvider.get());
  }

  public static FcmModule_ProvideFcmServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new FcmModule_ProvideFcmServiceFactory(retrofitProvider);
  }

  // FcmModule calls Retrofit.create, which returns a proxy that turns each interface method into
  // an HTTP call using that Retrofit's base URL and converters.
  public static FcmInterface provideFcmService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(FcmModule.INSTANCE.provideFcmService(retrofit));
  }
}
