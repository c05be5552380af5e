/*
 * Supplies the ApiInterface that NetworkModule.provideApiTest builds. get() pulls a Retrofit from
 * retrofitProvider on every call and returns a new proxy over it, because the binding has no
 * scope.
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
public final class NetworkModule_ProvideApiTestFactory implements Factory<ApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiTestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return provideApiTest(retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiTestFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiTestFactory(retrofitProvider);
  }

  public static ApiInterface provideApiTest(Retrofit retrofit) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiTest(retrofit));
  }
}
