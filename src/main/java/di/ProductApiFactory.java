/*
 * A Provider for the ProductApi service. Each get() pulls a Retrofit and then an ApiConfig from
 * the injected providers and passes both to NetworkModule.provideProductApi. A null result is
 * rejected with a NullPointerException, because the provision is not declared nullable. No
 * instance is kept between calls.
 */
package di;

import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.retrofit.ApiConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductApiFactory implements Provider<ProductApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApiConfig> configServiceProvider;

  public ProductApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiConfig> configServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static ProductApi provideProductApi(NetworkModule instance, Retrofit retrofit,
      ApiConfig configService) {
    return Preconditions.checkNotNull(instance.provideProductApi(retrofit, configService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProductApi get() {
    return provideProductApi(module, retrofitProvider.get(), configServiceProvider.get());
  }
}
