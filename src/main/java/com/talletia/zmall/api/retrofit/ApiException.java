/*
 * IOException that also carries a numeric code and its message in public final fields.
 */
package com.talletia.zmall.api.retrofit;

import java.io.IOException;

public class ApiException extends IOException {
    public final int code;
    public final String message;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
