/*
 * Accepts a string only if every char is a CJK character in U+4E00 to U+9FA5, an ASCII letter, a
 * digit or an underscore.
 */
package com.brasanix.android.util;

import java.util.regex.Pattern;

public final class InputValidator {

    public static boolean isValidName(String str) {
        int len = str.length();
        for (int i = 0; i < len; i++) {
            // Chars are tested one at a time: "ab_1" passes, "a b" fails on the space, and an
            // empty string passes.
            String temp = str.substring(i, i + 1);
            if (!Pattern.matches("[\u4e00-\u9fa5]", temp)) {
                if (temp == null ? true : !Pattern.compile("[A-Za-z0-9_]+")
                        .matcher(temp).matches()) {
                    return false;
                }
            }
        }
        return true;
    }
}
