/*
 * Dagger Factory for the Retrofit used by the FCM service. get() takes an OkHttpClient from its
 * provider and has FcmModule build a Retrofit around it, refusing a null result.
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
public final class FcmModule_ProvideFcmRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public FcmModule_ProvideFcmRetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  // FcmModule builds a new Retrofit on every call, so each get() yields a distinct instance
  // wrapping the client the provider returns.
  @Override
  public Retrofit get() {
    return provideFcmRetrofit(clientProvider.get());
  }

  public static FcmModule_ProvideFcmRetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new FcmModule_ProvideFcmRetrofitFactory(clientProvider);
  }

  public static Retrofit provideFcmRetrofit(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(FcmModule.INSTANCE.provideFcmRetrofit(client));
  }
}
