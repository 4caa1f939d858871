/*
 * Supplies the application object to the component, both as an application-qualified Context and
 * as a plain Application. It also provides one Prefser built on that context for each component.
 */
package di;

import android.app.Application;
import android.content.Context;

import com.talletia.zmall.ZMallApplication;
import com.talletia.zmall.di.cm.ForApplication;

import com.github.pwittchen.prefser.library.rx2.Prefser;

import dagger.Module;
import dagger.Provides;

import bus.EventBus;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final ZMallApplication application;

    public AppModule(ZMallApplication application) {
        this.application = application;

        // The event bus is initialized when the module is constructed, before the component can
        // provide anything.
        EventBus.init();
    }

    @Singleton
    @ForApplication
    @Provides
    Context provideContext() {
        return application;
    }
    @Provides
    Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    Prefser provideClient(@ForApplication Context context) {
        return new Prefser(context);
    }
}
