/*
 * Central dispatch for BaseException instances: exception(e) either hands the error code to its
 * own IMessageHandle or notifies every registered ExceptionCallback with type, code, message and
 * exception. Callbacks live in the FOREST list, and each register, unregister or onDestory call
 * rebuilds the volatile forestAsArray snapshot. Dispatch reads only that snapshot, so list changes
 * made during a dispatch take effect on the next one.
 */
package cn.com.talletia.app.base.exception;

import java.util.LinkedList;

/**
 * 统一的异常消息处理器
 */
public class Exceptor {

    /**
     * 异常回调接口
     */
    public interface ExceptionCallback {
        /**
         * 捕捉异常后回调
         *
         * @param expType BaseException 类型定义
         * @param code    IMessage 类型定义
         * @param message 消息
         * @param tr      异常对象
         */
        public void onException(String expType, int code, IMessage message, BaseException tr);

    }

    private static final LinkedList<ExceptionCallback> callbacks = new LinkedList<ExceptionCallback>();

    private static final ExceptionCallback[] ExceptionTree_ARRAY_EMPTY = new ExceptionCallback[0];

    /**
     * Only ever replaced with a new array under the FOREST lock; readers copy the reference once
     * and iterate that array.
     */
    static volatile ExceptionCallback[] forestAsArray = ExceptionTree_ARRAY_EMPTY;
    private static final LinkedList<ExceptionCallback> FOREST = new LinkedList<ExceptionCallback>();
    private static boolean withDebugLog = false;

    private static final ExceptionCallback Exception_OF_SOULS = new ExceptionCallback() {

        @Override
        public void onException(String type, int code, IMessage message, BaseException tr) {
            // Locks the callbacks list, which is distinct from FOREST, so concurrent dispatches
            // run one at a time while registration can proceed alongside them.
            synchronized (callbacks) {
                //先落地再操作
                final ExceptionCallback[] callbacksProxy = forestAsArray;

                for (ExceptionCallback callback : callbacksProxy) {
                    callback.onException(type, code, message, tr);
                }

            }
        }

    };


    /**
     * 是否开启调试日志，默认未开启
     *
     * @param withDebug true 开启，false 不开启
     */
    public static void withDebugLog(boolean withDebug) {
        withDebugLog = withDebug;
    }


    /**
     * 注册异常回调接口
     *
     * @param callback 回调实现对象
     */
    public static synchronized void register(ExceptionCallback callback) {

        if (callback == null) {
            throw new NullPointerException("LoggerTree == null");
        }

        // Registering the dispatcher would make it call itself for each exception. Duplicates are
        // not checked, so a callback added twice runs twice per exception.
        if (callback == Exception_OF_SOULS) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }

        synchronized (FOREST) {
            System.out.println("Excetor register:" + callback);
            FOREST.add(callback);
            forestAsArray = FOREST.toArray(new ExceptionCallback[FOREST.size()]);
        }
    }

    /**
     * 取消注册某个异常回调接口
     *
     * @param callback 回调实现传入接口类
     */
    public static synchronized void unregister(ExceptionCallback callback) {
        synchronized (FOREST) {
            FOREST.remove(callback);
            forestAsArray = FOREST.toArray(new ExceptionCallback[FOREST.size()]);
        }
    }


    /**
     * 销毁注册的回调监听器
     */
    public static synchronized void onDestory() {
        synchronized (FOREST) {
            FOREST.clear();
            forestAsArray = ExceptionTree_ARRAY_EMPTY;
        }
    }


    /**
     * 异常处理机制
     * 1.	通过注册接口进行异常重新处理
     * 2.	自动回调错误码消息接口
     *
     * @param e <T extends BaseException> 泛型异常类
     * @param <T>
     * @return
     */
    public static final <T extends BaseException> T exception(T e) {
        if (e == null) {
            return null;
        }
        // Stays -1 when the exception has no error code, for example one built from a plain
        // string.
        int code = -1;
        IMessage msg = e.getErrorCode();

        if (msg != null) {
            // 消息附带了提示处理器，会自动回调
            code = msg.getCode();
            // A handler takes priority: when one is present, registered callbacks are not notified
            // for this exception.
            if (msg.handler() != null) {
                msg.handler().handle(msg);
                return e;
            }
        }
        // 回调
        Exception_OF_SOULS.onException(e.getType(), code, msg, e);
        // Returns the same instance, so callers can write throw Exceptor.exception(new
        // BusinessException(...)).
        return e;
    }

}
