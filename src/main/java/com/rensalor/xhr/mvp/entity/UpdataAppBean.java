package com.rensalor.xhr.mvp.entity;

/**
 * Latest app version. code is the version code as a string; updateState "0" none, "1" optional,
 * "2" forced.
 */
public class UpdataAppBean {

    private String code;
    private String version;
    private String content;             //更新说明，"\n"为换行
    private String packageSize;
    private String downloadUrl;
    private String updateState;

    public String getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getUpdateState() {
        return updateState;
    }
}
