/*
 * Business-error exception that mirrors each BaseException constructor and tags itself with type
 * "B-" through the init() hook that every BaseException constructor calls.
 */
package cn.com.talletia.app.base.exception;

/**
 * 业务异常
 * <p>
 */
public class BusinessException extends BaseException {


    private static final long serialVersionUID = 2332608236621015980L;
    // 常量，父类构造期间调用 init() 时即可用
    private static final String type = "B-";

    public BusinessException(IMessage message) {
        super(message);
    }

    public BusinessException(IMessage message, Object data) {
        super(message, data);
    }

    public BusinessException(IMessage message, Throwable e) {
        super(message, e);
    }

    public BusinessException(IMessage message, Object[] msgArgs) {
        super(message, msgArgs);
    }

    public BusinessException(IMessage message, Object[] msgArgs, Throwable e) {
        super(message, msgArgs, e);
    }

    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(String message, Throwable e) {
        super(message, e);
    }

    public BusinessException(Throwable e) {
        super(e);
    }


    @Override
    protected void init() {
        super.init();
        // init() runs in the BaseException constructor body, after the field initializer has set
        // "Base-", so this tag is the one that remains.
        type(type);
    }

}
