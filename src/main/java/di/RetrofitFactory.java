package di;

import android.app.Application;

import com.github.pwittchen.prefser.library.rx2.Prefser;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Prefser> prefserProvider;

  public RetrofitFactory(NetworkModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Prefser> prefserProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.prefserProvider = prefserProvider;
  }

  public static RetrofitFactory create(NetworkModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Prefser> prefserProvider) {
    return new RetrofitFactory(module, applicationProvider, okHttpClientProvider, prefserProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, Application application,
      OkHttpClient okHttpClient, Prefser prefser) {
    return Preconditions.checkNotNull(instance.provideRetrofit(application, okHttpClient, prefser), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, applicationProvider.get(), okHttpClientProvider.get(), prefserProvider.get());
  }
}
