/*
 * A Provider for the OkHttpClient. get() asks one provider for the HttpConfig interceptor and
 * another for the SessionManager, then has NetworkModule build a client from them. A null client
 * becomes a NullPointerException with a fixed message. Both providers are queried on every get(),
 * and nothing is cached, so each call yields a client newly built by the module.
 */
package di;

import com.talletia.zmall.api.retrofit.HttpConfig;
import com.talletia.zmall.di.manager.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Provider<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpConfig> interceptorProvider;

  private final Provider<SessionManager> authProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<HttpConfig> interceptorProvider,
      Provider<SessionManager> authProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.authProvider = authProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpConfig> interceptorProvider, Provider<SessionManager> authProvider) {
    return new OkHttpClientFactory(module, interceptorProvider, authProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HttpConfig interceptor, SessionManager auth) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor, auth), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorProvider.get(), authProvider.get());
  }
}
