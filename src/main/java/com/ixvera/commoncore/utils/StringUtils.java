/*
 * Checks strings for emptiness and formats large counts compactly.
 */
package com.ixvera.commoncore.utils;

import java.math.BigDecimal;

public class StringUtils {

    public static boolean isEmpty(String str) {
        // The literal text null also counts as empty.
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * 一万以下原样显示整数，一万及以上显示为“x.x万”，例如 12345 得到“1.2万”。
     */
    public static String getWanStr(double num) {
        if (num < 10000) {
            return String.valueOf((long) num);
        }
        // ROUND_DOWN truncates, so 19999 shows 1.9万, not 2.0万.
        return new BigDecimal(num / 10000).setScale(1, BigDecimal.ROUND_DOWN).toPlainString() + "万";
    }
}
