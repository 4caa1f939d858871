/*
 * Database-access exception with the same constructors as BaseException; its init() override tags
 * each instance with type "DB-", which Exceptor passes to callbacks as expType.
 */
package cn.com.talletia.app.base.exception;

/**
 * 数据库访问异常
 * <p>
 */
public class DBException extends BaseException {

    private static final long serialVersionUID = 2332608236621015980L;


    // 常量，父类构造期间调用 init() 时即可用
    private static final String type = "DB-";

    public DBException(IMessage message) {
        super(message);
    }

    public DBException(IMessage message, Object data) {
        super(message, data);
    }

    public DBException(IMessage message, Throwable e) {
        super(message, e);
    }

    public DBException(IMessage message, Object[] msgArgs) {
        super(message, msgArgs);
    }
    public DBException(IMessage message,  Object[] msgArgs, Throwable e) {
        super(message, msgArgs, e);
    }

    public DBException(String message) {
        super(message);
    }

    public DBException(String message, Throwable e) {
        super(message, e);
    }

    public DBException(Throwable e) {
        super(e);
    }

    @Override
    protected void init() {
        super.init();
        // Runs after super.init() and after BaseException's field defaults are applied, so "DB-"
        // replaces the "Base-" default.
        type(type);

    }
}
