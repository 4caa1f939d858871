package di;

import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.api.retrofit.ApiConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiFactory implements Provider<UserApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ApiConfig> configServiceProvider;

  public UserApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiConfig> configServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static UserApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider,
      Provider<ApiConfig> configServiceProvider) {
    return new UserApiFactory(module, retrofitProvider, configServiceProvider);
  }

  public static UserApi provideUserApi(NetworkModule instance, Retrofit retrofit,
      ApiConfig configService) {
    return Preconditions.checkNotNull(instance.provideUserApi(retrofit, configService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get(), configServiceProvider.get());
  }
}
