package di;

import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.retrofit.ApiConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies an ApiConfig by passing a Retrofit and a Prefser, each taken from its own provider, to
 * the module's provideApiService method.
 */
public final class RetrofitServiceFactory implements Provider<ApiConfig> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Prefser> prefserProvider;

  public RetrofitServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<Prefser> prefserProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.prefserProvider = prefserProvider;
  }

  public static RetrofitServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<Prefser> prefserProvider) {
    return new RetrofitServiceFactory(module, retrofitProvider, prefserProvider);
  }

  /**
   * Static form lets a caller that already holds both dependencies build the ApiConfig without
   * creating a factory.
   */
  public static ApiConfig provideRetrofitService(NetworkModule instance, Retrofit retrofit, Prefser prefser) {
    // A null result from the module becomes a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit, prefser), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiConfig get() {
    // Nothing is cached here, so each call asks both providers again and calls the module again.
    return provideRetrofitService(module, retrofitProvider.get(), prefserProvider.get());
  }
}
