// Stands in for the Alipay SDK's PayTask (no registry serves the SDK): it pays nothing and answers "6001" (not paid)
// unless a test's own call to setResultStatus says otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payments answer ("9000" paid, "6001" cancelled, "4000" failed). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /** Alipay's result for the order string: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "not paid");
        return result;
    }
}
