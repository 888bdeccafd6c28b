/*
 * Holds the fabulous and collection counts and statuses for one video as plain ints. Counts and
 * statuses are set independently, so changing a status does not change its count. A caller must
 * update both, for example setting fab_status to its new value and moving fabulous_num from 10 to
 * 11.
 */
package com.rensalor.xhr.mvp.entity;

public class FabulousBean {

    private int fabulous_num;
    private int fab_status;
    private int collection_num;
    private int coll_status;
    private int video_id;

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getFabulous_num() {
        return fabulous_num;
    }

    public void setFabulous_num(int fabulous_num) {
        this.fabulous_num = fabulous_num;
    }

    public int getFab_status() {
        return fab_status;
    }

    public void setFab_status(int fab_status) {
        this.fab_status = fab_status;
    }

    public int getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(int collection_num) {
        this.collection_num = collection_num;
    }

    public int getColl_status() {
        return coll_status;
    }

    public void setColl_status(int coll_status) {
        this.coll_status = coll_status;
    }
}
