/*
 * Callback contract for an HTTP request's lifecycle: start, success with status, headers and body,
 * failure, cancel, and finish.
 */
package cn.com.talletia.android.http.pack;

import cn.com.talletia.android.http.model.BaseHeader;

/**
 *回调接口
 * @ClassName: IRequestCallBack
 *
 */
public interface IRequestCallBack {
    void onStart();

    void onSuccess(int statusCode, BaseHeader[] headers, String string);

    void onFailure(Throwable error, String content);

    void onCancel();

    void onFinish();
}
