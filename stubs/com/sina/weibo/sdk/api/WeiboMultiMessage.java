// Stands in for the Sina Weibo SDK (see auth/AuthInfo): what one share sends.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
    public ImageObject imageObject;
}
