package com.rensalor.xhr.event;

/**
 * Asks the home page to open the cross-border shop (after its access check).
 */
public class EventGlobal {
}
