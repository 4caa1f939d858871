/*
 * InvocationHandler behind a dynamic proxy for a Retrofit service: each call is forwarded by
 * reflection to the object given to setTarget, and the resulting Observable gets a retryWhen
 * stage. ServiceCreator sets the target and builds the proxy, so setTarget must run before the
 * first call. Every proxied method must return an Observable, because the result is cast to one.
 */
package com.talletia.zmall.api.retrofit;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.http.Query;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public class ApiConfig implements InvocationHandler {

    private Object target;
    /**
     * Neither argument is kept.
     */
    public ApiConfig(Retrofit retrofit, Prefser preferenceStore) {
    }

    // Inspects the token query parameter and the NeedAuthentication annotation; the results are not used
    private void checkAuthentication(Method method, Object[] args) {
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        if (parameterAnnotations != null && parameterAnnotations.length > 0) {
            int parameterCount = parameterAnnotations.length;

            for (int i = 0; i < parameterCount; ++i) {
                Annotation[] annotations = parameterAnnotations[i];
                int annotationCount = annotations.length;

                for (int j = 0; j < annotationCount; ++j) {
                    Annotation annotation = annotations[j];
                    if (annotation instanceof Query) {

                        Query query = (Query) annotation;
                        "token".equals(query.value());

                    }
                }
            }
        }

        Annotation[] methodAnnotations = method.getAnnotations();
        int methodAnnotationCount = methodAnnotations.length;

        for (int i = 0; i < methodAnnotationCount; ++i) {
            Annotation annotation = methodAnnotations[i];
            boolean needsAuthentication = annotation instanceof NeedAuthentication;
        }

    }

    /**
     * Reflection failures are printed and turned into an Observable that emits an ApiException
     * with code -100 as its item rather than as an error signal.
     */
    private Observable<?> invokeMethod(Method method, Object[] args) {
        try {
            this.checkAuthentication(method, args);
            return (Observable) method.invoke(this.target, args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return Observable.just(new ApiException(-100, "method call error"));
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return Observable.just(new ApiException(-100, "method call error"));
        }
    }

    /**
     * Always ends in Observable.error with the same throwable; for an HTTP 401 with a body it
     * first parses the body as JSON and looks up status, keeping nothing, and string() consumes
     * that body.
     */
    private static Observable handleHttpError(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() == 401) {
                ResponseBody errorBody = httpException.response().errorBody();
                if (errorBody != null) {
                    try {
                        String body = errorBody.string();
                        JsonObject jsonObject = (new JsonParser()).parse(body).getAsJsonObject();
                        if (jsonObject.has("status")) {
                            jsonObject.get("status").toString();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
        }

        return Observable.error(throwable);
    }

    private static Observable retryOnUnauthorized(Observable errors) throws Exception {
        // Every error is mapped straight back to an error, so retryWhen never resubscribes and the
        // stream fails with the original throwable.
        return errors.flatMap((Function<Throwable, Observable>) ApiConfig::handleHttpError);
    }

    public void setTarget(Object target) {
        this.target = target;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Observable<?> observable = this.invokeMethod(method, args);
        // Applied to real results and to the -100 fallback alike.
        observable = observable.retryWhen(ApiConfig::retryOnUnauthorized);
        return observable;
    }
}
