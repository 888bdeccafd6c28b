package com.rensalor.xhr.mvp.entity;

/**
 * State of a WeChat business application.
 */
public class ApplyForResultBean {
    private int state;

    public int getState() {
        return state;
    }
}
