package di;

import com.talletia.zmall.api.StrategyApi;
import com.talletia.zmall.api.retrofit.ApiConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class StrategyApiFactory implements Provider<StrategyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApiConfig> configServiceProvider;

  public StrategyApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiConfig> configServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static StrategyApi provideStrategyApi(NetworkModule instance, Retrofit retrofit,
      ApiConfig configService) {
    return Preconditions.checkNotNull(instance.provideStrategyApi(retrofit, configService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StrategyApi get() {
    return provideStrategyApi(module, retrofitProvider.get(), configServiceProvider.get());
  }
}
