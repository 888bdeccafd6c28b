/*
 * Holds three sign-in counters as ints; each starts at an explicit 0, matching the Java default,
 * so a fresh instance reads 0 from every getter.
 */
package com.rensalor.xhr.mvp.entity;

public class MySignInBean {


    private int lastTime=0;
    private int givePoint=0;
    private int pointOrdinary=0;


    public int getLastTime() {
        return lastTime;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }

    public int getGivePoint() {
        return givePoint;
    }

    public void setGivePoint(int givePoint) {
        this.givePoint = givePoint;
    }

    public int getPointOrdinary() {
        return pointOrdinary;
    }

    public void setPointOrdinary(int pointOrdinary) {
        this.pointOrdinary = pointOrdinary;
    }
}
