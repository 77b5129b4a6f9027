/*
 * Checks text as an email by regex; null fails, and the last domain part needs two or more
 * letters.
 */
package com.jaltafen.nightreading.util;

import java.util.regex.Pattern;

public class ValidateUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
