/*
 * Carries a GlobalAccessBo payload on top of the fields it inherits from SSOHttpResponse.
 */
package cn.com.talletia.android.securityauth.http.response;

import cn.com.talletia.android.securityauth.http.base.SSOHttpResponse;
import cn.com.talletia.android.securityauth.model.http.bo.GlobalAccessBo;

public class SSOAccessHttpResponse extends SSOHttpResponse  {
	private static final long serialVersionUID = -4421237563086805569L;
	/**
	 * Stays null until setBo is called; getBo returns the stored reference as is.
	 */
	private GlobalAccessBo bo;

	public GlobalAccessBo getBo() {
		return bo;
	}

	public void setBo(GlobalAccessBo bo) {
		this.bo = bo;
	}
	
	

}
