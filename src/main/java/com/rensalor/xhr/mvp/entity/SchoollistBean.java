package com.rensalor.xhr.mvp.entity;

/**
 * Reply element of schoollist. No caller reads its fields.
 */
public class SchoollistBean {
}
