package com.rensalor.xhr.event;

/**
 * Posted when the cart content changed; the cart pages reload.
 */
public class EventFreshShoppingCar {
}
