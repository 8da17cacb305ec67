package e;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows a stepped decimal value plainly: rounded to 6 places, without trailing zeros or exponent
 * (0.1 + 0.2 shows as 0.3, 2.0 as 2).
 */
public class NumberFormatter {
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
