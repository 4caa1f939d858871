/*
 * A Provider for the Prefser. get() first asks the context provider for a Context, then hands it
 * to AppModule.provideClient, and throws NullPointerException with a fixed message if that returns
 * null. Nothing is cached here: every get() fetches the context again and calls the module again.
 */
package di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public final class ClientFactory implements Provider<Prefser> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ClientFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ClientFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ClientFactory(module, contextProvider);
  }

  public static Prefser provideClient(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Prefser get() {
    return provideClient(module, contextProvider.get());
  }
}
