/*
 * Retrofit converter factory that turns Date values into strings for request parameters such as
 * query and path values, leaving every other type to later factories.
 */
package com.talletia.zmall.api.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DateConverterFactory extends Converter.Factory {
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == Date.class) {
            // Each converter keeps one SimpleDateFormat with a zero-padded 24-hour pattern,
            // formatting in the default time zone.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return (value) -> {
                return formatDate(format, value);
            };
        } else {
            // The base implementation returns null, which tells Retrofit to try the next factory.
            return super.stringConverter(type, annotations, retrofit);
        }
    }

    private static String formatDate(SimpleDateFormat format, Object value) throws IOException {
        return format.format((Date) value);
    }
}
