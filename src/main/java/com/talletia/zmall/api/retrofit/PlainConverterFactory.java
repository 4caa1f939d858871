package com.talletia.zmall.api.retrofit;

import retrofit2.Converter;

/** Registered after Gson, which claims every type: it converts nothing. */
public class PlainConverterFactory extends Converter.Factory {
}
