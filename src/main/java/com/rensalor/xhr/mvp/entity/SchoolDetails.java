package com.rensalor.xhr.mvp.entity;

/**
 * Reply element of schooldetails. No caller reads its fields.
 */
public class SchoolDetails {
}
