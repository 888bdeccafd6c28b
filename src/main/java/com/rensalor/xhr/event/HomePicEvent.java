package com.rensalor.xhr.event;

/**
 * Asks the personal home page to pick and upload a new cover image. Carries nothing.
 */
public class HomePicEvent {
}
