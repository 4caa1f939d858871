/*
 * Sends a POST through HttpManager using an anonymous wrapper handler that sits between the
 * transport and the caller's BaseAsyncHttpResponseHandler. For each event, the wrapper first runs
 * its base-class behaviour. It then forwards the lifecycle callbacks (start, success with status
 * and headers, failure, cancel, finish) to the caller's handler. When the request object or native
 * context is set on the wrapper, it copies them onto the caller's handler, so both handlers hold
 * the same values. Every other override only calls super, so for those the wrapper acts like a
 * plain BaseAsyncHttpResponseHandler and the caller's versions are not consulted.
 */
package cn.com.talletia.android.http.rxjava;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.talletia.android.http.HttpManager;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.http.handler.BaseRequestParams;
import cn.com.talletia.android.http.model.BaseHeader;
import cn.com.talletia.android.http.model.BaseHttpRequest;
import cn.com.talletia.android.http.model.BaseHttpResponse;
import cn.com.talletia.android.http.model.IBaseCryptoHttpRequest;

import com.google.gson.reflect.TypeToken;

public class RxJavaUtil {

    /**
     * responseHandler is final so the anonymous wrapper can capture it, and it must be non-null
     * because every forwarding call below dereferences it without a check.
     */
    public   <T extends ApiInterface>  void post(Context context, BaseHttpRequest p_request, T apiInterface,
                                       final BaseAsyncHttpResponseHandler<BaseHttpResponse> responseHandler) {

        // HttpManager receives the wrapper, not responseHandler, so the transport drives the
        // wrapper's base-class logic and the caller only sees the events that are explicitly
        // forwarded.
        HttpManager.post(context,p_request,new BaseAsyncHttpResponseHandler<BaseHttpResponse>(){

            // In each forwarding override super runs first, so the base-class handling of the
            // event has finished before the caller's handler is notified.
            @Override
            public void onStart() {
                super.onStart();
                responseHandler.onStart();
            }

            // The token comes from the wrapper's own base class; a getDataTypeToken override on
            // responseHandler is not consulted here.
            @Override
            public TypeToken<BaseHttpResponse> getDataTypeToken() {
                return super.getDataTypeToken();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                responseHandler.onFinish();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                responseHandler.onCancel();
            }

            // Progress calculation and progress messages stay with the base class; progress is not
            // passed on to the caller's handler.
            @Override
            public void onSuccessProgress(boolean finished, long currentSize, long totalSize) {
                super.onSuccessProgress(finished, currentSize, totalSize);
            }

            // Only this three-argument onSuccess reaches the caller; the jsonData-only,
            // statusCode-plus-jsonData and Trans success variants stay inside the wrapper, so
            // overrides of those on responseHandler are not called from here.
            @Override
            public void onSuccess(int statusCode, BaseHeader[] headers, String content) {
                super.onSuccess(statusCode, headers, content);
                responseHandler.onSuccess(statusCode, headers, content);
            }

            @Override
            public String decJsonAndPost(BaseHeader[] headers, String jsonData) {
                return super.decJsonAndPost(headers, jsonData);
            }

            @Override
            public void onSuccess(String jsonData) {
                super.onSuccess(jsonData);
            }

            // Failures are forwarded with both the error and the response content; the deprecated
            // one-argument onFailure below only calls super and is not forwarded.
            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                responseHandler.onFailure(error, content);
            }

            // Transaction-level success and failure hooks and the error-dialog hooks that follow
            // keep their base-class behaviour, and the caller's handler is not told about them.
            @Override
            public void onSuccessTrans(BaseHttpResponse baseResponse) {
                super.onSuccessTrans(baseResponse);
            }

            @Override
            public void onFailureTrans(BaseHttpResponse baseResponse) {
                super.onFailureTrans(baseResponse);
            }

            @Override
            public void onPopUpTransErrorDialogPre(String dialogMsg, String errorStatus, String errorMsg) {
                super.onPopUpTransErrorDialogPre(dialogMsg, errorStatus, errorMsg);
            }

            @Override
            public void onPopUpHttpErrorDialogPre(String dialogMsg, String errorStatus, String errorMsg) {
                super.onPopUpHttpErrorDialogPre(dialogMsg, errorStatus, errorMsg);
            }

            @Override
            public void onPopUpErrorDialog(String dialogMsg, String errorStatus, String errorMsg) {
                super.onPopUpErrorDialog(dialogMsg, errorStatus, errorMsg);
            }

            @Override
            public String getUrl() {
                return super.getUrl();
            }

            @Override
            public void setUrl(String p_url) {
                super.setUrl(p_url);
            }

            @Override
            public BaseRequestParams getParams() {
                return super.getParams();
            }

            @Override
            public void setParams(BaseRequestParams p_params) {
                super.setParams(p_params);
            }

            @Override
            public String getDefaultDatePattern() {
                return super.getDefaultDatePattern();
            }

            @Override
            public void setDefaultDatePattern(String p_defaultDatePattern) {
                super.setDefaultDatePattern(p_defaultDatePattern);
            }

            @Override
            protected int getProgress(long currentSize, long totalSize) {
                return super.getProgress(currentSize, totalSize);
            }

            @Override
            public boolean isShowDialogFlag() {
                return super.isShowDialogFlag();
            }

            @Override
            public void setShowDialogFlag(boolean showDialogFlag) {
                super.setShowDialogFlag(showDialogFlag);
            }

            @Override
            public void setCancelable(boolean p_cancelable) {
                super.setCancelable(p_cancelable);
            }

            @Override
            public IBaseCryptoHttpRequest getBaseHttpRequest() {
                return super.getBaseHttpRequest();
            }

            // Mirrors the request onto the caller's handler, so code holding responseHandler sees
            // the same request object the wrapper was given.
            @Override
            public void setBaseHttpRequest(IBaseCryptoHttpRequest p_httpRequest) {
                super.setBaseHttpRequest(p_httpRequest);
                responseHandler.setBaseHttpRequest(p_httpRequest);
            }

            @Override
            public void progressStart() {
                super.progressStart();
            }

            @Override
            public void progressStart(boolean p_showDialog) {
                super.progressStart(p_showDialog);
            }

            @Override
            public void progressStart(String p_title, String p_message) {
                super.progressStart(p_title, p_message);
            }

            @Override
            public void progressStart(boolean showDialog, boolean p_cancelable) {
                super.progressStart(showDialog, p_cancelable);
            }

            @Override
            public ProgressDialog buildProgressDialog(Context p_context, String p_title, String p_message, boolean p_cancelable) {
                return super.buildProgressDialog(p_context, p_title, p_message, p_cancelable);
            }

            @Override
            protected void onSuccessProgress(int progres) {
                super.onSuccessProgress(progres);
            }

            @Override
            public void setLooper(Looper p_looper) {
                super.setLooper(p_looper);
            }

            @Override
            public void onSuccess(int statusCode, String jsonData) {
                super.onSuccess(statusCode, jsonData);
            }

            @Deprecated
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
            }

            @Override
            public void sendSuccessProgressMessage(boolean isFinish, long currentSize, long totalSize) {
                super.sendSuccessProgressMessage(isFinish, currentSize, totalSize);
            }

            @Override
            protected void sendSuccessMessage(Integer statusCode, BaseHeader[] headers, String responseBody) {
                super.sendSuccessMessage(statusCode, headers, responseBody);
            }

            @Override
            protected void sendFailureMessage(Throwable error, String responseBody) {
                super.sendFailureMessage(error, responseBody);
            }

            @Override
            protected void sendStartMessage() {
                super.sendStartMessage();
            }

            @Override
            protected void sendFinishMessage() {
                super.sendFinishMessage();
            }

            @Override
            protected void sendCancelMessage() {
                super.sendCancelMessage();
            }

            @Override
            protected void handleSuccessMessage(int statusCode, BaseHeader[] headers, String responseBody) {
                super.handleSuccessMessage(statusCode, headers, responseBody);
            }

            @Override
            protected void handleFailureMessage(Throwable error, String responseBody) {
                super.handleFailureMessage(error, responseBody);
            }

            // Both sendMessage overloads are synchronized on the wrapper instance, so two threads
            // cannot post through it at the same time; the lock is held while super runs.
            @Override
            protected synchronized void sendMessage(int what, Object obj) {
                super.sendMessage(what, obj);
            }

            @Override
            protected synchronized void sendMessage(Message msg) {
                super.sendMessage(msg);
            }

            @Override
            protected Handler getSendMsgHandler() {
                return super.getSendMsgHandler();
            }

            // Cancelling goes through the base class; the caller only learns of it through the
            // forwarded onCancel.
            @Override
            public void cancelRequest() {
                super.cancelRequest();
            }

            // Same mirroring for the context; getNativeContext below reads only the wrapper's own
            // copy.
            @Override
            public void setNativeContext(Context p_cont) {
                super.setNativeContext(p_cont);
                responseHandler.setNativeContext(p_cont);
            }

            @Override
            public Context getNativeContext() {
                return super.getNativeContext();
            }

            @Override
            public BaseHttpRequest getHttpRequest() {
                return super.getHttpRequest();
            }

            @Override
            public String getRequestTag() {
                return super.getRequestTag();
            }

            @Override
            public void setHttpRequest(BaseHttpRequest p_request) {
                super.setHttpRequest(p_request);
            }

            @Override
            public long defaultRequestByteSize() {
                return super.defaultRequestByteSize();
            }

            @Override
            public int getBufferSize() {
                return super.getBufferSize();
            }

            // Posting work to the main thread is left entirely to the base class.
            @Override
            public void runInMainLooper(Runnable runnable) {
                super.runInMainLooper(runnable);
            }
        });
    }


}
