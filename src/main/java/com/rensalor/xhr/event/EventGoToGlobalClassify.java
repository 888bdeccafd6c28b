package com.rensalor.xhr.event;

/**
 * Asks the cross-border main screen to switch to its classify tab.
 */
public class EventGoToGlobalClassify {
}
