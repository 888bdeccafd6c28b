// Stand-in for the Qiyu customer-service SDK's ProductDetail (not served by any registry): only the
// builder and tag members this app calls.
package com.qiyukf.unicorn.api;

import java.util.List;

public class ProductDetail {
    private String title;
    private String desc;
    private String picture;
    private String url;
    private String note;
    private int show;
    private String ext;
    private List<Tag> tags;

    public static class Tag {
        private String label;
        private String url;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setExt(String ext) {
            detail.ext = ext;
            return this;
        }

        public Builder setTags(List<Tag> tags) {
            detail.tags = tags;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
