/*
 * Carries the payment info string and two trade numbers exactly as stored, with getters only and
 * no logic.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * Payment order handed to the payment SDK.
 */
public class PaymentBean {

    private String pay_info;
    private String trade_no;
    private String out_trade_no;

    public String getPay_info() {
        return pay_info;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
