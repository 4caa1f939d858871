/*
 * A Provider for the PayApi service. get() takes a Retrofit and an ApiConfig from their providers,
 * in that order, and hands them to NetworkModule.providePayApi. A null from the module raises
 * NullPointerException with a fixed message. Since no result is cached, every get() repeats the
 * whole chain.
 */
package di;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.retrofit.ApiConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PayApiFactory implements Provider<PayApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApiConfig> configServiceProvider;

  public PayApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiConfig> configServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static PayApi providePayApi(NetworkModule instance, Retrofit retrofit,
      ApiConfig configService) {
    return Preconditions.checkNotNull(instance.providePayApi(retrofit, configService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PayApi get() {
    return providePayApi(module, retrofitProvider.get(), configServiceProvider.get());
  }
}
