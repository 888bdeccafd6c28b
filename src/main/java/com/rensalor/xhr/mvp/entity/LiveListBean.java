/*
 * Read-only record for one live or playback entry: title, cover, video and link addresses, the
 * like count as text, two int flags and a list of label strings.
 */
package com.rensalor.xhr.mvp.entity;

import java.util.List;

/**
 * A live or playback entry. filetype 0 is a picture cover, 1 a video; isLive 0 means live now.
 */
public class LiveListBean {
    private String title;
    private String cover;
    private String video;
    private String url;
    /**
     * The like count is text, so it must be parsed before any arithmetic.
     */
    private String likenum;
    private int isLive;
    private int filetype;
    private List<String> labelsList;

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }

    public String getUrl() {
        return url;
    }

    public String getLikenum() {
        return likenum;
    }

    public int getIsLive() {
        return isLive;
    }

    public int getFiletype() {
        return filetype;
    }

    public List<String> getLabelsList() {
        return labelsList;
    }
}
