/*
 * Carries a CheckTokenBo payload on top of the fields it inherits from SSOHttpResponse.
 */
package cn.com.talletia.android.securityauth.http.response;

import cn.com.talletia.android.securityauth.http.base.SSOHttpResponse;
import cn.com.talletia.android.securityauth.model.http.bo.CheckTokenBo;

public class SSOTokenHttpResponse extends SSOHttpResponse{

	private static final long serialVersionUID = 689852894183295107L;
	/**
	 * Null until setBo assigns it; getBo returns the stored reference.
	 */
	private CheckTokenBo bo;
	
	public CheckTokenBo getBo() {
		return bo;
	}

	public void setBo(CheckTokenBo bo) {
		this.bo = bo;
	}
	
}
