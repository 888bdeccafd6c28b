package com.rensalor.xhr.mvp.ui.adapter;

/**
 * Declared only as the type of an unused field of DynamicPublishingActivity; nothing builds or
 * calls it.
 */
public class CoverImageAdapter {
}
