/*
 * Subtracts doubles via BigDecimal built from their decimal strings, so 0.3 minus 0.1 yields 0.2
 * exactly.
 */
package com.allatia.yaqi.utils;

import java.math.BigDecimal;

/**
 * Decimal-exact subtraction.
 */
public class DoubleUtil {

    public static double sub(double v1, Double v2) {
        return new BigDecimal(Double.toString(v1))
                .subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
