package com.rensalor.xhr.mvp.entity;

/**
 * An agreement, article or clause. type 0 is text (content); otherwise a video with cover.
 */
public class ProtocolBean {

    private String title;
    private String html;
    private String content;
    private int type;
    private String cover;
    private String video;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getVideo() {
        return video;
    }
}
