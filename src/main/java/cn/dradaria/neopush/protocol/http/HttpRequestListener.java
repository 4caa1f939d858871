/*
 * Callbacks that report a request's start, its response body or its failure code.
 */
package cn.dradaria.neopush.protocol.http;

public interface HttpRequestListener {
    public void onStart();

    public void onComplete(String result);

    public void onError(int code);
}
