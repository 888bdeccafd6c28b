package com.rensalor.xhr.event;

/**
 * Asks the main screen to switch to the classify tab.
 */
public class EventGoToClassify {
}
