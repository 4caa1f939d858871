/*
 * Handles the reply to a download report. It only logs and passes results on to the base handler,
 * and it sends responses whose successful flag is false down the failure path.
 */
package cn.com.talletia.android.appupdate.http;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;

public class ReportDownloadHttpResponseHandler<T extends ReportDownloadHttpResponse> extends
    BaseAsyncHttpResponseHandler<T> {
    /**
     * 日志tag
     */
    private static final String TAG = ReportDownloadHttpResponseHandler.class.getSimpleName();

    /**
     * reportDownloadHttpRequest
     */
    protected ReportDownloadHttpRequest reportDownloadHttpRequest;

    /**
     * 构造函数
     */
    public ReportDownloadHttpResponseHandler() {
    }

    /**
     * 构造函数
     *
     * @param handlerOnUI 值
     */
    public ReportDownloadHttpResponseHandler(boolean handlerOnUI) {
        super(handlerOnUI);

    }

    /**
     * 服务器访问成功的响应，仅记录日志
     *
     * @param content 响应内容
     */
    @Override
    public void onSuccess(String content) {
        // The raw reply is only logged; nothing is parsed or shown here.
        Log.d(TAG, " onSuccess..  url= " + url);
        Log.d(TAG, "content = " + content);
    }

    /**
     * 服务访问成功，已将json对象转成JavaBean
     *
     * @param response 响应对象
     */
    @Override
    public void onSuccessTrans(T response) {
        super.onSuccessTrans(response);
        // A transport success whose body is marked unsuccessful is routed to onFailureTrans, after
        // the base success handling has already run.
        if (!response.getSuccessful()) {
            onFailureTrans(response);
        }

    }

    /**
     * 请求失败，已将json对象转成JavaBean
     *
     * @param response 响应对象
     */
    @Override
    public void onFailureTrans(T response) {
        super.onFailureTrans(response);

    }

    /**
     * 需要弹出错误信息框
     *
     * @param oadpErrorCode     错误码
     * @param oadpErrorMessage  错误信息
     * @param oadpErrorSolution 错误解决方案
     */
    @Override
    public void onPopUpErrorDialog(String oadpErrorCode, String oadpErrorMessage,
        String oadpErrorSolution) {
        super.onPopUpErrorDialog(oadpErrorCode, oadpErrorMessage, oadpErrorSolution);
    }

}
