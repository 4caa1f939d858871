/*
 * Gson factory that wraps the next adapter for whatever type it is asked for, with no type filter.
 * Writing passes straight through; reading parses the JSON into a tree, replaces a matching
 * response envelope with its data member or an empty object, or throws ApiException for a failure
 * code, then binds the result with the delegate. nullSafe makes JSON null read as null without
 * reaching this logic.
 */
package com.talletia.zmall.api.retrofit;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public class ResponseTypeAdapterFactory implements TypeAdapterFactory {
    public ResponseTypeAdapterFactory(Prefser preferenceStore) {
    }

    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
        return (new TypeAdapter<T>() {
            public void write(JsonWriter writer, T value) throws IOException {
                TypeAdapter<T> adapter = delegate;
                adapter.write(writer, value);
            }

            // Unwraps {"errorcode", "msg", "data"} envelopes; a non-zero errorcode becomes an ApiException
            public T read(JsonReader reader) throws IOException {
                JsonElement element = (JsonElement) elementAdapter.read(reader);
                JsonElement result = element;
                if (element.isJsonObject()) {
                    JsonObject jsonObject = element.getAsJsonObject();
                    boolean has = jsonObject.has("errorcode");
                    boolean has1 = jsonObject.has("msg");
                    boolean has2 = jsonObject.has("data");
                    if (has) {
                        // An object counts as an envelope only with errorcode, two to four members
                        // and msg or data; {"errorcode":0} alone, or a five-member object, passes
                        // through unchanged.
                        if (2 <= jsonObject.size() && jsonObject.size() <= 4) {
                            if (has1 || has2) {
                                try {
                                    int errorCode = jsonObject.get("errorcode").getAsInt();
                                    boolean success = false;
                                    if (errorCode == 0) {
                                        // Example: {"errorcode":0,"msg":"ok","data":{"id":3}}
                                        // hands {"id":3} to the delegate.
                                        if (has2 && !jsonObject.get("data").isJsonNull()) {
                                            element = jsonObject.get("data");
                                            success = true;
                                        } else {
                                            // A success without usable data, such as
                                            // {"errorcode":0,"msg":"ok"}, is replaced by an empty
                                            // object below, so the target type is built from {}.
                                            success = true;
                                            has = false;
                                        }
                                    } else {
                                        // Example: {"errorcode":7,"msg":"bad"} throws ApiException
                                        // with code 7 and message bad; without msg the message is
                                        // Unknown Error.
                                        has = false;
                                    }

                                    if (!has) {
                                        if (!success) {
                                            String message;
                                            if (has1) {
                                                message = jsonObject.get("msg").getAsString();
                                            } else {
                                                message = "Unknown Error";
                                            }

                                            throw new ApiException(errorCode, message);
                                        }

                                        result = (new JsonParser()).parse("{\"data\": " + "{}" + "}").getAsJsonObject().get("data");
                                        element = result;
                                    }

                                    result = element;
                                } catch (NumberFormatException | UnsupportedOperationException e) {
                                    throw new ApiException(500, e.getMessage());
                                }
                            }
                        }
                    }
                }

                try {
                    // result is still the original element when no envelope matched.
                    return delegate.fromJsonTree(result);
                } catch (IllegalStateException e) {

                    // Logs the tree that failed to bind, then rethrows so the caller still sees
                    // the failure.
                    Log.d("ApiTypeAdapterFactory", "json exception element = " + result.toString());
                    throw e;
                }
            }
        }).nullSafe();
    }
}
