/*
 * Builds numeric error messages for HTTP failures on top of BaseMessage, each pairing a hex status
 * with a short text tag. Every static factory returns a new instance on each call, so callers
 * never share one message object.
 */
package cn.com.talletia.android.http.exception;

import cn.com.talletia.app.base.exception.BaseMessage;
import cn.com.talletia.app.base.exception.IMessageHandle;

/**
 * CC 接口错误码定义
 * 
 */
public class NetWorkErrorCode extends BaseMessage {
	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param paramStatusCode
	 *            状态码
	 * @param paramMessage
	 *            错误描述
	 */
	public NetWorkErrorCode(int paramStatusCode, String paramMessage) {
		super(paramStatusCode, paramMessage);
	}

	/**
	 * <pre>
	 * 构造函数
	 * </pre>
	 * 
	 * @param paramStatusCode
	 *            参数描述
	 * @param paramMessage
	 *            参数描述
	 * @param messageHandle
	 *            参数描述
	 */
	public NetWorkErrorCode(int paramStatusCode, String paramMessage, IMessageHandle messageHandle) {
		super(paramStatusCode, paramMessage, messageHandle);
	}

	public static NetWorkErrorCode httpError() {
		return new NetWorkErrorCode(0x3601, "httpError");
	}

	public static NetWorkErrorCode httpFailed() {
		return new NetWorkErrorCode(0x3602, "httpFailed");
	}

	public static NetWorkErrorCode httpResponCastFailed() {
		return new NetWorkErrorCode(0x3603, "httpResponCastFailed");
	}

	public static NetWorkErrorCode httpSockedTimeOutFailed() {
		return new NetWorkErrorCode(0x3604, "httpSockedTimeOutFailed");
	}

	public static NetWorkErrorCode httpConnectTimeOutFailed() {
		// Uses the same status 0x3604 as httpSockedTimeOutFailed, so only the message text
		// separates a connect timeout from a socket timeout.
		return new NetWorkErrorCode(0x3604, "httpConnectTimeOutFailed");
	}

}
