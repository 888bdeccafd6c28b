/*
 * Holds one curriculum introduction entry as two strings, a content value and a type value, each
 * returned exactly as set.
 */
package com.rensalor.xhr.mvp.entity;

public class GetCurrIntroduceListBean {
    private String introduce_content;
    private String introduce_type;

    public String getIntroduce_content() {
        return introduce_content;
    }

    public void setIntroduce_content(String introduce_content) {
        this.introduce_content = introduce_content;
    }

    public String getIntroduce_type() {
        return introduce_type;
    }

    public void setIntroduce_type(String introduce_type) {
        this.introduce_type = introduce_type;
    }
}
