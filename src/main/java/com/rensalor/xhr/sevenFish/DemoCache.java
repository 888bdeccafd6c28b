package com.rensalor.xhr.sevenFish;

import com.qiyukf.unicorn.api.YSFOptions;

/**
 * Holds the customer-service options that were last handed to Unicorn.init.
 */
public class DemoCache {
    public static YSFOptions ysfOptions;
}
