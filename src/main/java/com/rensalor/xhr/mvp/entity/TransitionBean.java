package com.rensalor.xhr.mvp.entity;

/**
 * Reply element of devShanping. No caller reads its fields.
 */
public class TransitionBean {
}
