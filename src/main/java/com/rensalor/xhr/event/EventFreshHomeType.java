package com.rensalor.xhr.event;

/**
 * Posted after login or a user-type change; home pages re-check which home to show.
 */
public class EventFreshHomeType {
}
