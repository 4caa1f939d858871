/*
 * Holds the parsed reply of a latest-version check and adapts it to the shared BaseHttpResponse
 * contract. Generic HTTP handling can then read the result code, message and success flag without
 * knowing the Code and Other payload types.
 */
package cn.com.talletia.android.appupdate.http.base;

import cn.com.talletia.android.appupdate.vo.Code;
import cn.com.talletia.android.appupdate.vo.Other;
import cn.com.talletia.android.http.model.BaseHttpResponse;

/**
 * 
 * 检测升级HTTP的响应，向上转型
 * @see cn.com.talletia.android.http.model.BaseHttpResponse
 *
 */
public class BaseLatestVersionHttpResponse extends BaseHttpResponse{

	private static final long serialVersionUID = -2254433144449881901L;
	/**
	 * 相应结果CODE
	 */
	private Code code;
	
	/**
	 * 其他
	 */
	private Other other;

	/**
	 * 获取code
	 * @return
	 */
	public Code getCode() {
		return code;
	}

	/**
	 * 设置code
	 * @param code
	 */
	public void setCode(Code code) {
		this.code = code;
	}

	/**
	 * 获取other
	 * @return
	 */
	public Other getOther() {
		return other;
	}

	/**
	 * 设置other
	 * @param other
	 */
	public void setOther(Other other) {
		this.other = other;
	}

	@Override
	public String getResultCode() {
		// Result code and description both come from the Code object, so code must be set before
		// either getter is used.
		return code.getCode();
	}

	@Override
	public String getResultDesc() {
		return code.getMsg();
	}

	@Override
	public boolean getSuccessful() {
		// Success needs both the base flag and the code "0000": a response the base marks
		// successful but whose code is "1001" still returns false.
		if (!mSuccessful)
			return mSuccessful;
		return "0000".equals(getResultCode());
	}
	
}
