/*
 * Carries a GenerateTokenBo payload on top of the fields it inherits from SSOHttpResponse.
 */
package cn.com.talletia.android.securityauth.http.response;

import cn.com.talletia.android.securityauth.http.base.SSOHttpResponse;
import cn.com.talletia.android.securityauth.model.http.bo.GenerateTokenBo;

public class SSOLoginHttpResponse extends SSOHttpResponse {
	private static final long serialVersionUID = 689852894183295107L;
	/**
	 * Null until setBo assigns it; SSORenewHttpResponse uses the same payload type.
	 */
	private GenerateTokenBo bo;

	public GenerateTokenBo getBo() {
		return bo;
	}

	public void setBo(GenerateTokenBo bo) {
		this.bo = bo;
	}
	

}
