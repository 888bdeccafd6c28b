package com.rensalor.xhr.event;

/**
 * The material tab (type id) and search content the material list should load.
 */
public class EventMaterialFresh {
    private String typeId;
    private String content;

    public EventMaterialFresh(String typeId, String content) {
        this.typeId = typeId;
        this.content = content;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getContent() {
        return content;
    }
}
