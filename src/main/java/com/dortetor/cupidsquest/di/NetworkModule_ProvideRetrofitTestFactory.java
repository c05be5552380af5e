/*
 * Supplies the Retrofit from NetworkModule.provideRetrofitTest: each get() takes an OkHttpClient
 * from clientProvider and builds another Retrofit on API_BASE_URL.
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
public final class NetworkModule_ProvideRetrofitTestFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitTestFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitTest(clientProvider.get());
  }

  // create() leaves all the work to get().
  public static NetworkModule_ProvideRetrofitTestFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitTestFactory(clientProvider);
  }

  public static Retrofit provideRetrofitTest(OkHttpClient client) {
    // Turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitTest(client));
  }
}
