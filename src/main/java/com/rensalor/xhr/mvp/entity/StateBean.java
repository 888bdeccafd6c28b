/*
 * An empty class with no fields or methods of its own.
 */
package com.rensalor.xhr.mvp.entity;

public class StateBean {
}
