/*
 * Response model for the enterprise domain list. It adds the parsed GlobalAccessBo to the fields
 * of the common latest-version response base.
 */
package cn.com.talletia.android.appupdate.http;

import cn.com.talletia.android.appupdate.http.base.BaseLatestVersionHttpResponse;
import cn.com.talletia.android.appupdate.vo.bo.GlobalAccessBo;

/**
 * @desc : 企业域名服务返回
 */
public class GlobalAccessHttpResponse extends BaseLatestVersionHttpResponse {

    private static final long serialVersionUID = 8888443215012197357L;
    private GlobalAccessBo bo;

    public GlobalAccessBo getBo() {
        return bo;
    }

    public void setBo(GlobalAccessBo bo) {
        this.bo = bo;
    }
}
