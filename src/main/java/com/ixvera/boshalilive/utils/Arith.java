/*
 * Runs double arithmetic through BigDecimal, building each value from its shortest decimal string.
 * So 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004. The string overloads parse first, and
 * unparsable text counts as 0.
 */
package com.ixvera.boshalilive.utils;

import java.math.BigDecimal;

/**
 * 金额计算用 BigDecimal，避免 double 直接加减的误差；解析不了的字符串当 0。
 */
public class Arith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double add(String v1, String v2) {
        return add(strToDouble(v1), strToDouble(v2));
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(String v1, String v2) {
        return sub(strToDouble(v1), strToDouble(v2));
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * A null input throws inside trim, and blank or non-numeric text fails to parse. Both are
     * caught and give 0.
     */
    public static double strToDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static float strToFloat(String str) {
        return (float) strToDouble(str);
    }

    public static int strToInt(String str) {
        // The cast truncates toward zero: 3.9 gives 3 and -3.9 gives -3.
        return (int) strToDouble(str);
    }
}
