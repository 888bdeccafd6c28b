/*
 * Adds, subtracts, multiplies and divides Double values by converting each to BigDecimal through
 * its string form. Inputs therefore combine as their printed decimal digits, not their binary
 * approximations, and the result is turned back into a Double. For example, add(0.1, 0.2) gives
 * 0.3 rather than 0.30000000000000004. Division rounds half up to 10 places or to a scale the
 * caller gives.
 */
package com.rensalor.xhr.utils;

import java.math.BigDecimal;

/**
 * Double类型的加减乘除
 */

public class DoubleUtils {

    /**
     * 相加
     */
    public static Double add(Double v1,Double v2){
        // A null argument throws on toString, and NaN or infinite values throw
        // NumberFormatException in the BigDecimal string constructor.
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return new Double(b1.add(b2).doubleValue());
    }


    /**
     * 相减
     */
    public static Double sub(Double v1,Double v2){
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return new Double(b1.subtract(b2).doubleValue());
    }

    /**
     * 相乘
     */
    public static Double mul(Double v1,Double v2){
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return new Double(b1.multiply(b2).doubleValue());
    }

    /**
     * 相除
     * 若相除不尽时默认保存10位小数，四舍五入方式
     *
     * divisor != 0
     */
    private static final int DEF_DIV_SCALE = 10;
    /**
     * A zero divisor makes divide throw ArithmeticException; div(1.0, 3.0) gives 0.3333333333 at
     * the default scale.
     */
    public static Double div(Double v1,Double v2){
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        /**
         * BigDecimal.ROUND_HALF_UP 四舍五入
         * BigDecimal.ROUND_HALF_DOWN 五舍六入
         * BigDecimal.ROUND_HALF_EVEN 四舍六入
         */
        return new Double(b1.divide(b2,DEF_DIV_SCALE,BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 相除
     * 若相除不尽时指定保留小数位数，四舍五入方式
     *
     * @param scale 精确的小数位
     * divisor != 0
     */
    public static Double div(Double v1,Double v2,int scale){
        // Scale 0 rounds to a whole number: div(5.0, 2.0, 0) turns 2.5 into 3.0 under half-up
        // rounding.
        if(scale < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        /**
         * BigDecimal.ROUND_HALF_UP 四舍五入
         * BigDecimal.ROUND_HALF_DOWN 五舍六入
         * BigDecimal.ROUND_HALF_EVEN 四舍六入
         */
        return new Double(b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue());
    }
}
