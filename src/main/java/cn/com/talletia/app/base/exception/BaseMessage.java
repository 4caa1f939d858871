/*
 * Error-code message holding a numeric code, a category label (by default the runtime class's
 * simple name) and an optional handler. Its exception methods build a BusinessException tied to
 * this message and pass it through Exceptor.exception, then return it for the caller to throw.
 * Exceptor.exception either calls the handler or notifies the registered callbacks.
 */
package cn.com.talletia.app.base.exception;

/***
 * 处理结果消息描述基类
 */
public class BaseMessage implements IMessage {
    /**
     * 错误码
     */
    public int code;

    /**
     * 错误码
     */
    public final String ER_TAG = "ErrorCode";
    /**
     * 错误码
     */
    public final String ER_FRONT = "Error: ";


    /**
     * 分隔符
     */
    public final String ER_SPACE = " : ";

    /**
     * 错误的描述定义
     */
    public String category = getClass().getSimpleName();

    /**
     * 提示，国际化需要该数据
     */
    public IMessageHandle handler;

    /**
     * 默认的Msg
     */
    public final String MESSAGE_UNKOWN = "UnkownMessage";

    public BaseMessage(int code) {
        this.code = code;
    }

    public BaseMessage(int code, String category) {
        this.code = code;
        this.category = category;
    }

    public BaseMessage(int code, String category, IMessageHandle handler) {
        this.code = code;
        this.category = category;
        this.handler = handler;
    }

    /**
     * Copies code and category, and shares the same handler reference as the source message.
     */
    public BaseMessage(BaseMessage message) {
        this.code = message.code;
        this.category = message.category;
        this.handler = message.handler;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public IMessageHandle handler() {
        return handler;
    }

    public BaseMessage handler(IMessageHandle handler) {
        this.handler = handler;
        return this;
    }

    /**
     * 根据附加信息构建描述
     *
     * @param info
     * @return
     */
    public String buildCategoryDefWithInfo(String info) {
        // A null category, possible after the category-taking constructors, falls back to the
        // runtime class's simple name.
        if (this.category == null) {
            this.category = getClass().getSimpleName();
        }
        category.concat(ER_SPACE).concat(info);
        return category;
    }

    /**
     * 构建相应的异常
     *
     * @param info
     * @param t
     * @return
     */
    public BaseException exception(String info, Throwable t) {
        // A null info becomes MESSAGE_UNKOWN; this also happens when exception(Throwable) gets a
        // throwable with no message.
        if (info == null) {
            info = MESSAGE_UNKOWN;
        }
        category = buildCategoryDefWithInfo(info);

        // With no cause, info matches the (IMessage, Object) constructor and is stored as the
        // exception's data; with a cause, info is not kept on the exception.
        if (t == null) {
            return Exceptor.exception(new BusinessException(this, info));
        } else {
            return Exceptor.exception(new BusinessException(this, t));
        }
    }

    /**
     * 构建相应的异常
     *
     * @param t
     * @return
     */
    public BaseException exception(Throwable t) {
        // t must be non-null, because its message is read before delegating.
        return exception(t.getMessage(), t);
    }

    /**
     * 构建相应的异常
     *
     * @param info
     * @return
     */
    public BaseException exception(String info) {
        return exception(info, null);
    }
}
