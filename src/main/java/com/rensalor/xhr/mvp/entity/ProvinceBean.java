/*
 * Represents one province entry for an indexed list, carrying an id, a content string and a
 * firstCharacter value.
 */
package com.rensalor.xhr.mvp.entity;

import com.rensalor.xhr.widget.IndexBar.bean.BaseIndexPinyinBean;
import com.rensalor.xhr.widget.suspension.ISuspensionInterface;

public class ProvinceBean extends BaseIndexPinyinBean implements ISuspensionInterface {

    private int province_id;
    private String province_content;

    /**
     * firstCharacter is only stored and returned; nothing in this class computes it from
     * province_content.
     */
    private String firstCharacter;

    /**
     * Supplies province_content as the target string that BaseIndexPinyinBean asks for; a null
     * province_content is passed on as null.
     */
    @Override
    public String getTarget() {
        return province_content;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public String getProvince_content() {
        return province_content;
    }

    public void setProvince_content(String province_content) {
        this.province_content = province_content;
    }

    public String getFirstCharacter() {
        return firstCharacter;
    }

    public void setFirstCharacter(String firstCharacter) {
        this.firstCharacter = firstCharacter;
    }
}
