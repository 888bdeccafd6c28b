package com.rensalor.xhr.mvp.entity;

/**
 * Identity certification record. certification is the state as text ("0" to "3").
 */
public class CertificationinfonBean {
    private String certification;
    private String name;
    private String cardId;
    private String phone;

    public String getCertification() {
        return certification;
    }

    public String getName() {
        return name;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPhone() {
        return phone;
    }
}
