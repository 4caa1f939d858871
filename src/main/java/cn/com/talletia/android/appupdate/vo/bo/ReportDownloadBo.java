/*
 * Serializable class with no fields, so it carries no data of its own.
 */
package cn.com.talletia.android.appupdate.vo.bo;

import java.io.Serializable;

public class ReportDownloadBo implements Serializable {

   private static final long serialVersionUID = -6551328795286552825L;

}
