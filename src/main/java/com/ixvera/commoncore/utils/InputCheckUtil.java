/*
 * Validates mainland mobile numbers with one whole-string regex; null fails.
 */
package com.ixvera.commoncore.utils;

public class InputCheckUtil {

    /**
     * 中国大陆手机号：1 开头的 11 位数字。
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
