package com.rensalor.xhr.mvp.entity;

/**
 * A name and picture pair for local goods lists.
 */
public class GoodsBean {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
