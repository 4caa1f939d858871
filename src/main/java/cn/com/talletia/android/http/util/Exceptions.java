/*
 * Helpers for building and reporting argument errors and for recognising IOExceptions that come
 * from a cancelled request or a closed socket.
 */
package cn.com.talletia.android.http.util;

import android.text.TextUtils;

import cn.com.talletia.app.base.exception.BaseException;
import cn.com.talletia.app.base.exception.Exceptor;

import java.io.IOException;

public class Exceptions {
	private static final String EXCEPTION_MSG_TAG_CANCEL = "Canceled";
	private static final String EXCEPTION_MSG_TAG_SOCKET_CLOSE = "Socket closed";
	/**
	 * Reports the formatted exception through Exceptor and then throws it, so a call never returns
	 * normally.
	 */
	public static void illegalArgument(String msg, Object... params) {
		IllegalArgumentException exception = new IllegalArgumentException(String.format(msg, params));
		Exceptor.exception(new BaseException(exception));
		throw exception;
	}
	
	public static Exception create(String msg, Object... params) {
		return new IllegalArgumentException(String.format(msg, params));
	}
	
	/**
	 * Only an IOException whose trimmed message equals one of the two tags counts; a null or empty
	 * message, or any other exception type, returns false.
	 */
	public static boolean isCanceled(Throwable e){
		if ((e instanceof IOException)){
			String emsg = e.getMessage();
			if (!TextUtils.isEmpty(emsg) && (emsg.trim().equals(EXCEPTION_MSG_TAG_CANCEL) || emsg.trim().equals(EXCEPTION_MSG_TAG_SOCKET_CLOSE))) {
				return true;
			}
		}
		return false;
	}
}
