package cn.com.talletia.android.appupdate.http;

import cn.com.talletia.android.appupdate.http.base.BaseLatestVersionHttpResponse;
import cn.com.talletia.android.appupdate.vo.bo.ReportDownloadBo;

/**
 * Response of the download report. Its payload is bo, which stays null until set.
 */
public class ReportDownloadHttpResponse extends BaseLatestVersionHttpResponse {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2542270889912353283L;

    private ReportDownloadBo bo;

    /**
     * getter method
     *
     * @return the bo
     */

    public ReportDownloadBo getBo() {

        return bo;
    }

    /**
     * setter method
     *
     * @param bo the bo to set
     */

    public void setBo(ReportDownloadBo bo) {

        this.bo = bo;
    }


}
