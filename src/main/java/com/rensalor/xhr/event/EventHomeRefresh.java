package com.rensalor.xhr.event;

/**
 * Posted when the home tab is tapped; the home page reloads.
 */
public class EventHomeRefresh {
}
