/*
 * Holds two public static arrays of image addresses, each built by joining HttpConstant.SERVER to
 * a relative path. The prefix is fixed when the class initializes.
 */
package com.rensalor.xhr.widget.falls;

import com.rensalor.xhr.constants.HttpConstant;

/**
 * Sample image addresses for list screens that show placeholder rows (one row per entry).
 */
public class ImageUtil {

    /**
     * Six sample images, used in list order.
     */
    public static String[] imageUrls = {
            HttpConstant.SERVER + "images/sample_1.jpg",
            HttpConstant.SERVER + "images/sample_2.jpg",
            HttpConstant.SERVER + "images/sample_3.jpg",
            HttpConstant.SERVER + "images/sample_4.jpg",
            HttpConstant.SERVER + "images/sample_5.jpg",
            HttpConstant.SERVER + "images/sample_6.jpg"
    };

    /**
     * Three level images, kept apart from the samples above so that each list has its own length.
     */
    public static String[] imageUrls1 = {
            HttpConstant.SERVER + "images/level_1.jpg",
            HttpConstant.SERVER + "images/level_2.jpg",
            HttpConstant.SERVER + "images/level_3.jpg"
    };
}
