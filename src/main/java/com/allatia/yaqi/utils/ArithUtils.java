/*
 * Each operation turns both doubles into BigDecimal through Double.toString, computes exactly, and
 * converts the result back to double, so add(0.1, 0.2) gives 0.3 rather than 0.30000000000000004.
 * Only the final doubleValue can round.
 */
package com.allatia.yaqi.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles (through their decimal strings).
 */
public class ArithUtils {

    private static final int DIV_SCALE = 10;

    public static double add(double v1, double v2) {
        // Double.toString keeps the short decimal form: 0.1 stays 0.1 rather than its long binary
        // expansion. NaN or an infinity gives a string that BigDecimal rejects with
        // NumberFormatException.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * Rounded half-up to 10 decimals.
     */
    public static double div(double v1, double v2) {
        // div(1, 3) gives 0.3333333333; a zero divisor throws ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
