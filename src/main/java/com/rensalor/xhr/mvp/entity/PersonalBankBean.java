package com.rensalor.xhr.mvp.entity;

import java.io.Serializable;

/**
 * A bank card bound by the user. Serializable because it is passed to the card screen in an
 * Intent extra.
 */
public class PersonalBankBean implements Serializable {

    private int id;
    private String bankName;
    private String carddesc;
    private String cardNumber;
    private int isDefault;              //0非默认

    public int getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCarddesc() {
        return carddesc;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
