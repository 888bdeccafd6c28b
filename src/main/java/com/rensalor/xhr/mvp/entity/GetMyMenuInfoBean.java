/*
 * Holds one menu entry as four strings (id, icon, content text and URL), each returned exactly as
 * set, with no validation or defaults.
 */
package com.rensalor.xhr.mvp.entity;

public class GetMyMenuInfoBean {

    /**
     * Unlike most ids in these beans, the menu id is text, so numeric comparisons need a
     * conversion.
     */
    private String menu_id;
    private String menu_icon;
    private String menu_content;
    private String menu_url;

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public String getMenu_content() {
        return menu_content;
    }

    public void setMenu_content(String menu_content) {
        this.menu_content = menu_content;
    }

    public String getMenu_url() {
        return menu_url;
    }

    public void setMenu_url(String menu_url) {
        this.menu_url = menu_url;
    }
}
