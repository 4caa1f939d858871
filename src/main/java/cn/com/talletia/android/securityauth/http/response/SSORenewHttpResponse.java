/*
 * Same shape as SSOLoginHttpResponse: an SSOHttpResponse subclass holding one GenerateTokenBo
 * payload.
 */
package cn.com.talletia.android.securityauth.http.response;

import cn.com.talletia.android.securityauth.http.base.SSOHttpResponse;
import cn.com.talletia.android.securityauth.model.http.bo.GenerateTokenBo;

public class SSORenewHttpResponse extends SSOHttpResponse{

	private static final long serialVersionUID = 1656934001163431247L;
	/**
	 * Null until setBo assigns it; getBo returns the stored reference as is.
	 */
	private GenerateTokenBo bo;

	public GenerateTokenBo getBo() {
		return bo;
	}

	public void setBo(GenerateTokenBo bo) {
		this.bo = bo;
	}
	
}
