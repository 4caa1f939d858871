/*
 * Runtime exception base that carries an IMessage error code, extension data, message arguments
 * and a type tag, and can hide its stack trace. Every constructor ends in init(), which subclasses
 * override to set their type tag. The fluent setters return this, so values can be chained after
 * construction. getStackTrace and fillInStackTrace both check withStacker, so a trace is captured
 * and reported only while the flag is true.
 */
package cn.com.talletia.app.base.exception;

/**
 * @title 异常类强制要求设置更详细的Msg
 * 提示信息类型不统一，一般为了国际化等
 * <p>
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 2332608236621015980L;

    /**
     * 类型
     */
    private String type = "Base-";

    /**
     * 是否响应调用栈
     * 某些应用场景，调用栈内容没用，为了提升性能，对于某些产生的异常，忽略其调用栈
     */
    private boolean withStacker = true;
    /**
     * msg 也可作为提示索引
     */
    private IMessage errorCode;

    /**
     * 异常扩展信息
     */
    private Object data;

    /**
     * 提示信息中的参数
     */
    private Object[] msgArgs;

    public BaseException(IMessage errorCode) {
        this.errorCode = errorCode;
        init();
    }

    public BaseException(IMessage errorCode, Object data) {
        this.data = data;
        this.errorCode = errorCode;
        init();
    }
    public BaseException(IMessage errorCode, Throwable e) {
        super(e);
        this.errorCode = errorCode;
        init();
    }
    public BaseException(IMessage errorCode, Object[] msgArgs) {
        this.errorCode = errorCode;
        this.msgArgs = msgArgs;
        init();
    }
    public BaseException(IMessage errorCode, Object[] msgArgs, Throwable e) {
        super(e);
        this.errorCode = errorCode;
        this.msgArgs = msgArgs;
        init();
    }
    public BaseException(String message) {
        super(message);
        init();
    }

    public BaseException(String message, Throwable e) {
        super(message, e);
        init();
    }

    public BaseException(Throwable e) {
        super(e);
        init();
    }

    /**
     * Throwable's constructor calls the overridden fillInStackTrace before this class's field
     * initializers run, while withStacker is still false, so no trace is captured at that point;
     * setting the flag and filling again here records it.
     */
    protected void init(){
        withStacker = true;
        fillInStackTrace();
    }


    /**
     * Turning the flag off after construction does not discard the trace that init() already
     * filled; getStackTrace then reports an empty array instead.
     */
    public BaseException withStacker(boolean withStacker) {
        this.withStacker = withStacker;
        return this;
    }

    public boolean withStacker() {
        return withStacker;
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        if (!withStacker()) {
            return new StackTraceElement[0];
        }
        return super.getStackTrace();
    }


    public Object[] getMsgArgs() {
        return msgArgs;
    }

    public BaseException msgArgs(Object[] msgArgs) {
        this.msgArgs = msgArgs;
        return this;
    }

    /**
     * With no error code, the Throwable message is returned; for an exception built from a string,
     * that is the given text.
     */
    public String getMsg() {
        if (errorCode == null) {
            return this.getMessage();
        }
        return "Un Set Msg";
    }

    public String getType() {
        return type;
    }

    public BaseException type(String type) {
        this.type = type;
        return this;
    }

    public IMessage getErrorCode() {
        return errorCode;
    }

    public BaseException errorCode(IMessage errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public Object getData() {
        return data;
    }

    public BaseException data(String data) {
        this.data = data;
        return this;
    }

    @Override
    public Throwable fillInStackTrace() {
        if(withStacker){
            return super.fillInStackTrace();
        }
        return this;
    }
}
