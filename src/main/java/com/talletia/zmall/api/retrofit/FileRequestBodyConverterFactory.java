/*
 * Retrofit converter factory that turns a File into a request body read from that file, labelled
 * with a fixed media type string.
 */
package com.talletia.zmall.api.retrofit;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FileRequestBodyConverterFactory extends Converter.Factory {
    public FileRequestBodyConverterFactory() {
    }

    public Converter<File, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returns a converter without checking type, so it answers for every body parameter and
        // the value passed must be a File.
        return new FileRequestBodyConverterFactory.FileBodyConverter();
    }

    private static class FileBodyConverter implements Converter<File, RequestBody> {
        private FileBodyConverter() {
        }

        public RequestBody convert(File file) throws IOException {
            // The returned body reads the file when it is written to the connection, not here.
            return RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        }
    }
}
