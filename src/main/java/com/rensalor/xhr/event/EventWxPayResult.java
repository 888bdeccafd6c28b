package com.rensalor.xhr.event;

/**
 * WeChat pay finished; the pay screen then queries the order status. Carries nothing.
 */
public class EventWxPayResult {
}
