package com.rensalor.xhr.event;

/**
 * Posted after a successful login.
 */
public class EventLoginSuccess {
}
