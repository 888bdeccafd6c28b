/*
 * Holds three int values, distribution_identity, total_point and total_number, with plain
 * accessors. Each reads 0 until set, so an unset identity cannot be told apart from one set to 0.
 */
package com.rensalor.xhr.mvp.entity;

public class SeoMyDetailBean {

    private int distribution_identity;
    private int total_point;
    private int total_number;

    public int getDistribution_identity() {
        return distribution_identity;
    }

    public void setDistribution_identity(int distribution_identity) {
        this.distribution_identity = distribution_identity;
    }

    public int getTotal_point() {
        return total_point;
    }

    public void setTotal_point(int total_point) {
        this.total_point = total_point;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }
}
