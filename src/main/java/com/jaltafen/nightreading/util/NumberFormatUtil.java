package com.jaltafen.nightreading.util;

import java.math.BigDecimal;

/**
 * Short forms of large counts: 12345 shows as 1.2万, 123456789 as 1.2亿.
 */
public class NumberFormatUtil {
    /**
     * @param fullDigits true keeps the number as given
     */
    public static String formatNumber(String num, boolean fullDigits) {
        BigDecimal value;
        try {
            value = new BigDecimal(num);
        } catch (RuntimeException e) {
            // Text that is not a number, null included, shows as "0".
            return "0";
        }
        // Counts below 10000, negatives among them, and every count with fullDigits set show in
        // plain digits without a unit.
        if (fullDigits || value.compareTo(BigDecimal.valueOf(10000)) < 0) {
            return value.toPlainString();
        }
        boolean yi = value.compareTo(BigDecimal.valueOf(100000000)) >= 0;
        BigDecimal unit = BigDecimal.valueOf(yi ? 100000000 : 10000);
        // Rounds down to one decimal, then drops a trailing zero: 19999 shows as 1.9万 and 20000 as
        // 2万.
        return value.divide(unit, 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + (yi ? "亿" : "万");
    }
}
