package com.allatia.yaqi.utils;

/**
 * Password rules.
 */
public class PwdCheckUtil {

    /**
     * Only letters and digits, with at least one of each.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("(?=.*[0-9])(?=.*[a-zA-Z])[a-zA-Z0-9]+");
    }
}
