/*
 * Tests whether a string is a plain decimal number: an optional sign, then digits with an optional
 * fraction or a leading dot, e.g. "-2." or ".5"; exponents and spaces fail.
 */
package app.redirect;

import java.util.regex.Pattern;

/**
 * 数字工具类
 */
public class NumberUtils {
    /**
     * 正则表达式：验证数字
     */
    private static Pattern PATTERN = Pattern.compile("^[-\\+]?(\\d+(\\.\\d*)?|\\.\\d+)$");

    /**
     * 验证数字
     */
    public static Boolean isNumeric(String str) {
        if (null == str || "".equals(str)) return Boolean.FALSE;
        return PATTERN.matcher(str).matches();
    }

}
