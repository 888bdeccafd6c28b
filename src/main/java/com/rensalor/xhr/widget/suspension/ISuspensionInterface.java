package com.rensalor.xhr.widget.suspension;

/**
 * Marks entries that can sit under a floating (suspended) section header. No caller uses any
 * member through this type.
 */
public interface ISuspensionInterface {
}
