/*
 * Checks a phone number string against two formats and accepts it if either one matches.
 */
package com.allatia.yaqi.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PhoneFormatCheckUtils {
    /**
     * 验证手机格式
     */
    public static boolean isPhoneLegal(String str) throws PatternSyntaxException {
        return isChinaPhoneLegal(str) || isHKPhoneLegal(str);
    }

    /**
     * 验证大陆手机号码
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // 以1开头且长度为11位
        boolean isTrue = false;
        // Only the first character and the length are examined: "12345678901" passes, while "" and
        // ten-character strings fail. A null string throws NullPointerException.
        if (str.length() > 0) {
            String firstDigit = str.substring(0, 1);
            Log.e("phoneee","phone---"+firstDigit+"  str---"+str.length());
            if (firstDigit.equals("1") && str.length() == 11) {
                isTrue = true;
            }
        }
        return isTrue;
    }

    /**
     * 验证香港手机号码
     */
    public static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        // ^ 匹配输入字符串的开始位置
        // \d 匹配一个或多个数字，其中 \ 要转义，所以是 \\d
        // $ 匹配输入字符串的结尾位置
        String regExp = "^(5|6|8|9)\\d{7}$";
        // Accepts exactly 8 digits starting with 5, 6, 8 or 9: "91234567" passes and "41234567"
        // fails. matches() needs the whole string, so surrounding spaces or a prefix fail.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
