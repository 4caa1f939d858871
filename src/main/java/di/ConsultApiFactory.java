/*
 * A Provider for the ConsultApi service. Each get() takes a Retrofit and then an ApiConfig from
 * their providers and passes both to NetworkModule.provideConsultApi. A null result becomes a
 * NullPointerException with a fixed message, since the provision is not declared nullable. No
 * instance is kept, so each get() calls the module again.
 */
package di;

import com.talletia.zmall.api.ConsultApi;
import com.talletia.zmall.api.retrofit.ApiConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConsultApiFactory implements Provider<ConsultApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApiConfig> configServiceProvider;

  public ConsultApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiConfig> configServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static ConsultApi provideConsultApi(NetworkModule instance, Retrofit retrofit, ApiConfig configService) {
    return Preconditions.checkNotNull(instance.provideConsultApi(retrofit, configService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConsultApi get() {
    return provideConsultApi(module, retrofitProvider.get(), configServiceProvider.get());
  }
}
