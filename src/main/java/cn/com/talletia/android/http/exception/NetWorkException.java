package cn.com.talletia.android.http.exception;

import cn.com.talletia.android.http.util.LogTag;
import cn.com.talletia.app.base.exception.BaseException;
import cn.com.talletia.app.base.exception.IMessage;

/**
 * desktop错误定义
 * <p>（添加错误描述）
 * 
 */
public class NetWorkException extends BaseException {
	
	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param throwable
	 *            参数描述
	 */
	public NetWorkException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param paramString
	 *            参数描述
	 */
	public NetWorkException(String paramString) {
		super(paramString);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param paramString
	 *            参数描述
	 * @param paramThrowable
	 *            参数描述
	 */
	public NetWorkException(String paramString, Throwable paramThrowable) {
		super(paramString, paramThrowable);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param message
	 *            参数描述
	 */
	public NetWorkException(IMessage message) {
		super(message);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param message
	 *            参数描述
	 * @param args
	 *            参数描述
	 */
	public NetWorkException(IMessage message, Object args) {
		// Overload resolution decides which constructor runs. A single non-array argument comes
		// here, while an Object[] argument goes to the array overload.
		super(message, args);
	}
	
	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param message
	 *            参数描述
	 * @param throwable
	 *            参数描述
	 */
	public NetWorkException(IMessage message, Throwable throwable) {
		super(message, throwable);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param message
	 *            参数描述
	 * @param args
	 *            参数描述
	 */
	public NetWorkException(IMessage message, Object[] args) {
		super(message, args);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param message
	 *            参数描述
	 * @param args
	 *            参数描述
	 * @param throwable
	 *            参数描述
	 */
	public NetWorkException(IMessage message, Object[] args, Throwable throwable) {
		super(message, args, throwable);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Throwable#getMessage()
	 */
	@Override
	public String getMessage() {
		// Every call is logged at info level, including calls made by logging or
		// exception-reporting code, so one failure can produce several log lines.
		String returnMessage = super.getMessage();
		LogTag.i("NetWork", "getMessage : " + returnMessage);
		return returnMessage;
	}

}
