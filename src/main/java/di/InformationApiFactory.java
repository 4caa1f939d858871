/*
 * A Provider for the InformationApi service. On each get() it draws a Retrofit and an ApiConfig
 * from the two injected providers and lets NetworkModule.provideInformationApi build the service
 * from them. A null result from the module is rejected with a NullPointerException. Nothing is
 * stored between calls, so every get() goes back to the module.
 */
package di;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.retrofit.ApiConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InformationApiFactory implements Provider<InformationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApiConfig> configServiceProvider;

  public InformationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiConfig> configServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static InformationApi provideInformationApi(NetworkModule instance, Retrofit retrofit,
      ApiConfig configService) {
    return Preconditions.checkNotNull(instance.provideInformationApi(retrofit, configService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InformationApi get() {
    return provideInformationApi(module, retrofitProvider.get(), configServiceProvider.get());
  }
}
