/*
 * Read-only state of a live application: a certification status code, contact phone and email, a
 * recommend number, and income as a double.
 */
package com.rensalor.xhr.mvp.entity;

/**
 * The user's live application. certification: 0 not sent, 1 passed, 2 refused, 3 waiting.
 */
public class LiveapplicationBean {
    private int certification;
    private String phone;
    private String email;
    private String recommendNumber;
    /**
     * Stored as a double, so sums can carry binary rounding error; for example, 0.1 + 0.2 is not
     * exactly 0.3.
     */
    private double income;

    public int getCertification() {
        return certification;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getRecommendNumber() {
        return recommendNumber;
    }

    public double getIncome() {
        return income;
    }
}
