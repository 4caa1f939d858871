/*
 * Turns an Https connection into a body-less, uncached GET; request runs it and returns this, so
 * the status and body can be read in one chain.
 */
package com.talletia.utils;

import java.util.Properties;

public class HttpsGet  extends Https{
    public HttpsGet(String url, Properties config) throws Exception {
        super(url, config);

        conn.setRequestMethod("GET");
        conn.setDoOutput(false);
        conn.setUseCaches(false);
    }

    public HttpsGet request() throws Exception {
        super.dorequest();
        return this;
    }
}
