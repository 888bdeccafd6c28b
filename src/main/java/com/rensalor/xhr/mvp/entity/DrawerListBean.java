package com.rensalor.xhr.mvp.entity;

/**
 * One entry of the side drawer; pic is a drawable resource id.
 */
public class DrawerListBean {
    private String name;
    private int pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
