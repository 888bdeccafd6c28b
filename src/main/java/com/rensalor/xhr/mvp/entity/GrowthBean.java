/*
 * Holds growth data as four int fields (current growth, next level, state and needed growth), each
 * with a plain getter and setter. The field notes below show sample values, which are only
 * examples.
 */
package com.rensalor.xhr.mvp.entity;

public class GrowthBean {

    /**
     * nowGrouth : 1504
     * nextLevel : 5
     * state : 3
     * needGrouth : 1500
     */

    private int nowGrouth;
    private int nextLevel;
    /**
     * Plain int with no listed meaning here; it is stored and returned unchanged.
     */
    private int state;
    private int needGrouth;

    public int getNowGrouth() {
        return nowGrouth;
    }

    public void setNowGrouth(int nowGrouth) {
        this.nowGrouth = nowGrouth;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNeedGrouth() {
        return needGrouth;
    }

    public void setNeedGrouth(int needGrouth) {
        this.needGrouth = needGrouth;
    }
}
