package com.allatia.yaqi.utils;

/**
 * Numeric input checks.
 */
public class NumberUtil {

    /**
     * A non-negative decimal such as "12" or "12.50".
     */
    public static boolean isNumber(String str) {
        return str != null && str.matches("\\d+(\\.\\d+)?");
    }
}
