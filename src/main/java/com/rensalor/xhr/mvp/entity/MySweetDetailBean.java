package com.rensalor.xhr.mvp.entity;

/**
 * Reply of sweetDetail. No caller reads its fields.
 */
public class MySweetDetailBean {
}
