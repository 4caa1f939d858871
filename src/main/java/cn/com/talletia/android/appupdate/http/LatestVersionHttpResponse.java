/*
 * Response model for the latest-version check. It adds the parsed CheckVersionBo to the fields of
 * the common latest-version response base.
 */
package cn.com.talletia.android.appupdate.http;

import cn.com.talletia.android.appupdate.http.base.BaseLatestVersionHttpResponse;
import cn.com.talletia.android.appupdate.vo.bo.CheckVersionBo;

/**
 * @desc : 最新版本服务返回
 */
public class LatestVersionHttpResponse extends BaseLatestVersionHttpResponse {

    private static final long serialVersionUID = -1815385575372540558L;
    private CheckVersionBo bo;

    public CheckVersionBo getBo() {
        return bo;
    }

    public void setBo(CheckVersionBo bo) {
        this.bo = bo;
    }
}
