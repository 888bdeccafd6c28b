package com.rensalor.xhr.mvp.entity;

/**
 * One agreement in the agreement list; termsKey selects the text to open.
 */
public class AgreementListItemBean {
    private int id;
    private String name;
    private String termsKey;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTermsKey() {
        return termsKey;
    }
}
