/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a billing stand-in that never takes
 * money. payV2 always answers that the payment was not made (the user cancelled):
 * resultStatus "6001", memo "用户取消", result "". */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
