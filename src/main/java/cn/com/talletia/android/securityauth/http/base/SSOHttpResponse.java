/*
 * Response wrapper whose Code object supplies the business result code and message. Success
 * requires both the inherited mSuccessful flag and a result code equal to
 * SecurityConstants.CODE_HTTP_SUCCESS.
 */
package cn.com.talletia.android.securityauth.http.base;

import cn.com.talletia.android.http.model.BaseHttpResponse;
import cn.com.talletia.android.securityauth.constants.SecurityConstants;
import cn.com.talletia.android.securityauth.model.http.Code;
import cn.com.talletia.android.securityauth.model.http.Other;

public class SSOHttpResponse extends BaseHttpResponse {
	
	private Code code;
	private Other other;

	private static final long serialVersionUID = 4568514915115229388L;

	public Code getCode() {
		return code;
	}

	public void setCode(Code code) {
		this.code = code;
	}

	public Other getOther() {
		return other;
	}

	public void setOther(Other other) {
		this.other = other;
	}

	/**
	 * 获取业务结果编码
	 * 
	 * @return 业务结果编码
	 */
	@Override
	public String getResultCode() {
		// Code must be populated before this is called; its code string is returned unchanged.
		return code.getCode();
	}
	
	/***
	 * 获取服务端失败的原因及理由
	 * @return String 
	 */
	@Override
	public String getResultDesc(){
		return code.getMsg();
	}

	/**
	 * 判断业务是否执行成功，true:成功,false:失败
	 * 
	 * @return true为成功,false为失败
	 */
	@Override
	public boolean getSuccessful() {
		// A false inherited flag wins without reading the code. Otherwise "0000" gives true, and
		// any other value, such as "1001" or a null code string, gives false because equals is
		// called on the constant.
		if (!mSuccessful) {
			return mSuccessful;
		} else {
			return SecurityConstants.CODE_HTTP_SUCCESS.equals(this
					.getResultCode());
		}
	}
}
