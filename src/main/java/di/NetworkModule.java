/*
 * Builds the network stack in layers. First comes an OkHttpClient with interceptors and timeouts,
 * then a Retrofit on top of it with Gson and other converters. An ApiConfig is built from that
 * Retrofit and the Prefser, and each API interface is created through a ServiceCreator from both.
 * Every @Provides here is unscoped, so Dagger calls it again for each injection that requests its
 * type, building a new client or Retrofit each time.
 */
package di;

import android.app.Application;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.talletia.zmall.api.ConsultApi;
import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.StrategyApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.api.retrofit.ApiConfig;
import com.talletia.zmall.api.retrofit.HttpConfig;
import com.talletia.zmall.api.retrofit.PlainConverterFactory;
import com.talletia.zmall.api.retrofit.ResponseTypeAdapterFactory;
import com.talletia.zmall.api.retrofit.ServiceCreator;
import com.talletia.zmall.di.manager.SessionManager;

import com.github.pwittchen.prefser.library.rx2.Prefser;

import config.AppConfig2;

import dagger.Module;
import dagger.Provides;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class NetworkModule {

    @Provides
    public OkHttpClient provideOkHttpClient(HttpConfig httpConfig, SessionManager sessionManager) {
        HttpLoggingInterceptor loggingInterceptor;
        okhttp3.logging.HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor passes requests through without logging headers or
        // bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor = interceptor;
        okhttp3.OkHttpClient.Builder builder;
        // For outgoing requests, interceptors run in the order added: the injected HttpConfig,
        // then logging, then the token interceptor holding the session manager, then the common
        // one. Responses pass back through them in reverse. The read timeout is 50 seconds, while
        // write and connect are 60000 ms, that is 60 seconds each.
        builder = (new okhttp3.OkHttpClient.Builder()).addInterceptor(httpConfig).addInterceptor(loggingInterceptor).addInterceptor(new HttpConfig.TokenInterceptor(sessionManager)).addInterceptor(new HttpConfig.CommonInterceptor()).readTimeout(50, TimeUnit.SECONDS).writeTimeout(60000, TimeUnit.MILLISECONDS).connectTimeout(60000, TimeUnit.MILLISECONDS);

        return builder.build();
    }


    @Provides
    public Retrofit provideRetrofit(Application application, OkHttpClient okHttpClient, Prefser client) {
        ExclusionStrategy exclusionStrategy;
        // Both callbacks return false, so no class and no field is excluded, and Gson serializes
        // exactly as it would without a strategy.
        com.google.gson.ExclusionStrategy strategy = (new ExclusionStrategy() {
            public boolean shouldSkipClass(Class clazz) {
                return false;
            }

            public boolean shouldSkipField(FieldAttributes field) {
                return false;
            }
        });
        exclusionStrategy = strategy;
        // The response adapter factory receives the Prefser. Date fields are read and written
        // through Gson's DateTypeAdapter.
        Gson builder = (new GsonBuilder() ).registerTypeAdapterFactory(new ResponseTypeAdapterFactory(client)).registerTypeAdapter(Date.class, new DateTypeAdapter()).setExclusionStrategies(exclusionStrategy).create();
        Retrofit.Builder retrofitBuilder = (new Retrofit.Builder());
        retrofitBuilder.baseUrl(AppConfig2.BASE_URL);
        // Retrofit tries converters in the order added. The scalars factory handles String and
        // primitive bodies before Gson sees them, and PlainConverterFactory is consulted only for
        // types the earlier factories decline. The RxJava2 adapter lets API methods return RxJava
        // types.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(builder)).addConverterFactory(new PlainConverterFactory()).client(okHttpClient);
        return retrofitBuilder.build();
    }

    /** 以下是API接口 */

    @Provides
    protected ApiConfig provideApiService(Retrofit retrofit, Prefser client) {
        // The ApiConfig wraps the same Retrofit and Prefser, and every API provider below takes it
        // as input.
        return new ApiConfig(retrofit,client);
    }

    @Provides
    protected UserApi provideUserApi(Retrofit retrofit, ApiConfig configService) {
        // Each API provider makes a new ServiceCreator around the Retrofit and ApiConfig and asks
        // it for an implementation of the given interface.
        return new com.talletia.zmall.api.retrofit.ServiceCreator(retrofit,configService).create(com.talletia.zmall.api.UserApi.class);
    }


    @Provides
    protected InformationApi provideInformationApi(Retrofit retrofit, ApiConfig configService) {
        return new com.talletia.zmall.api.retrofit.ServiceCreator(retrofit,configService).create(com.talletia.zmall.api.InformationApi.class);
    }


    @Provides
    protected ProductApi provideProductApi(Retrofit retrofit, ApiConfig configService) {
        return new ServiceCreator(retrofit,configService).create(ProductApi.class);
    }

    @Provides
    protected StrategyApi provideStrategyApi(Retrofit retrofit, ApiConfig configService) {
        return new com.talletia.zmall.api.retrofit.ServiceCreator(retrofit,configService).create(StrategyApi.class);
    }

    @Provides
    protected PayApi providePayApi(Retrofit retrofit, ApiConfig configService) {
        return new com.talletia.zmall.api.retrofit.ServiceCreator(retrofit,configService).create(com.talletia.zmall.api.PayApi.class);
    }

    @Provides
    protected ConsultApi provideConsultApi(Retrofit retrofit, ApiConfig configService) {
        return new com.talletia.zmall.api.retrofit.ServiceCreator(retrofit,configService).create(com.talletia.zmall.api.ConsultApi.class);
    }

}
