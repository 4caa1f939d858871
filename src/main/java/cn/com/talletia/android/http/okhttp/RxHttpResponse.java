package cn.com.talletia.android.http.okhttp;

import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.http.util.ConvertUtils;
import cn.com.talletia.android.http.util.Exceptions;
import cn.com.talletia.android.http.util.LogTag;

import okhttp3.Headers;

/**
 * rx的message类
 * 扩展没有集合类型
 * 状态：before，failure，success，progress，finish
 * 抽象的类为：before，finish
 * SuccessResponse：onsuccess
 * ExceptionResponse： onFailure
 * ProgressResponse： onprogress
 */
public class RxHttpResponse<T, T1, T2> {

    /**
     * 响应的编号
     */
    protected int id;

    /**
     * 响应的具体值
     */
    protected T value;

    /**
     * 响应的具体值
     */
    protected T1 value1;

    /**
     * 响应的具体值
     */
    protected T2 value2;

    /**
     * 构造函数
     * @param id 响应编号
     */

    public RxHttpResponse(int id)
    {
        // Value slots not given stay null. Each subclass reads only the slots its type parameters
        // fill.
        this(null, id);
    }

    /**
     * 构造函数
     * @param obj obj
     * @param id int
     */
    public RxHttpResponse(T obj,int id){
        this(obj,null,id);
    }

    /**
     * 构造函数
     * @param obj obj
     * @param obj1 obj1
     * @param id int
     */
    public RxHttpResponse(T obj,T1 obj1,int id){
        this(obj,obj1,null,id);
    }

    /**
     * 构造函数
     * @param obj obj
     * @param obj1 obj1
     * @param obj2 obj2
     * @param id int
     */
    public RxHttpResponse(T obj,T1 obj1,T2 obj2,int id){
        this.value = obj;
        this.value1 = obj1;
        this.value2 = obj2;
        this.id = id;
    }

    /**
     * 初始化成功的message
     * @param success 成功的内容
     * @param headers 响应头
     * @param id 响应id
     * @return 成功的message
     */
    public static SuccessResponse successResponse( String success, Headers headers, int id){
        // Success carries the body text in value and the headers in value1.
        return new SuccessResponse(success, headers, id);
    }

    /**
     * 初始化失败的message
     * @param exception 异常信息
     * @param id 响应id
     * @return ExceptionResponse
     */
    public static ExceptionResponse exceptionResponse(Throwable exception, int id){
        return new ExceptionResponse(exception, id);
    }

    /**
     * 初始化开始
     * @param id 响应id
     * @return BeforeResponse
     */
    public static BeforeResponse beforeResponse(int id){
        return new BeforeResponse(id);
    }

    /**
     * 初始化进度
     * @param currentLength 进度当前进度长度
     * @param contentLength 内容的长度
     * @param done 是否完成
     * @param id 响应id
     * @return ProgressResponse
     */
    public static ProgressResponse progressResponse(long currentLength, long contentLength ,Boolean done , int id){
        // currentLength is stored in value, contentLength in value1 and done in value2.
        return new ProgressResponse(currentLength, contentLength, done, id);
    }

    /**
     * 初始化完成请求
     * @param id 响应id
     * @return FinishResponse
     */
    public static FinishResponse finishResponse(int id){
        return new FinishResponse(id);
    }

    /**
     * 对请求分别进行响应，
     * SuccessResponse调用onSuccess方法
     * ExceptionResponse调用onFailure方法
     * ProgressResponse调用onProgress方法
     * @param responseHandler
     */
    public void handleResponse(BaseAsyncHttpResponseHandler<?> responseHandler) {

    };

    /**
     * 类：BeforeResponse。继承RxHttpResponse。
     * 功能：请求开始。
     */
    public static class BeforeResponse extends RxHttpResponse<Void,Void,Void>{

        public BeforeResponse(int id) {
            super(id);
        }

        @Override
        public void handleResponse(BaseAsyncHttpResponseHandler<?> responseHandler) {
            // The base method is empty, so a before event sends nothing to the handler.
            super.handleResponse(responseHandler);
        }
    }


    /**
     * 类：FinishResponse。继承RxHttpResponse。
     * 功能：请求完成
     */
     public static class FinishResponse extends RxHttpResponse<Void,Void,Void>{

        public FinishResponse(int id) {
            super(id);
        }

        @Override
        public void handleResponse(BaseAsyncHttpResponseHandler<?> responseHandler) {
            if(responseHandler != null){
                // A finish event reaches the handler only as sendFinishMessage, with no status or
                // payload.
                responseHandler.sendFinishMessage();
            }
        }
    }

    /**
     * 类：SuccessResponse。继承RxHttpResponse。
     * 功能：请求成功是的响应
     * 泛型：String，Headers
     */
    public static class SuccessResponse extends RxHttpResponse<String, Headers, Void>{

        public SuccessResponse(String obj, Headers obj1, int id) {
            super(obj, obj1, id);
        }

        @Override
        public void handleResponse(BaseAsyncHttpResponseHandler<?> responseHandler) {
            LogTag.i("HttpManager" , " onResponse ("
                    + Thread.currentThread().getId() + " : "
                    + Thread.currentThread().getName() + ")");
            if(responseHandler != null){
                // The status is always passed as 200, whatever the real response code was. value1
                // must be non-null here, since its toMultimap() is converted into the handler's
                // header array.
                responseHandler.sendSuccessMessage(200,
                        ConvertUtils.parseHeaderMapArray2Array(value1.toMultimap()),
                        value);
            }
        }
    }

    /**
     * 类：ExceptionResponse。继承RxHttpResponse。
     * 功能：请求失败异常响应
     * 泛型：Throwable
     */
        public static class ExceptionResponse extends RxHttpResponse<Throwable, Void,Void>{

            public ExceptionResponse(Throwable obj, int id) {
                super(obj, null, id);
            }

            @Override
            public void handleResponse(BaseAsyncHttpResponseHandler<?> responseHandler) {
                if(responseHandler != null){
                    // A canceled failure sends sendCancelMessage and then still
                    // sendFailureMessage, so a handler sees both for one cancellation.
                    if (Exceptions.isCanceled(value)) {
                        responseHandler.sendCancelMessage();
                    }

                    // value must be non-null, since its message is read here.
                    responseHandler.sendFailureMessage(value, value.getMessage());
                }
                super.handleResponse(responseHandler);
        }
    }


    /**
     * 类：ProgressResponse。继承RxHttpResponse。
     * 功能：进度
     * 泛型:long， long 和boolean
     */
    public static class ProgressResponse extends RxHttpResponse<Long, Long,Boolean>{

        public ProgressResponse(Long obj, Long obj1,Boolean obj2, int id) {
            super(obj, obj1, obj2, id);
        }

        @Override
        public void handleResponse(BaseAsyncHttpResponseHandler<?> responseHandler) {
            if(responseHandler != null){
                // Argument order differs from storage: done (value2) comes first, then the current
                // length (value), then the total length (value1).
                responseHandler.sendSuccessProgressMessage(value2,
                                value, value1);

            }
            // The base method is empty; this call adds no handler message.
            super.handleResponse(responseHandler);
        }
    }
}
