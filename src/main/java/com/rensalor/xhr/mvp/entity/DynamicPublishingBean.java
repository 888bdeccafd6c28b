package com.rensalor.xhr.mvp.entity;

/**
 * 类描述：
 * 包含视频路径
 */
public class DynamicPublishingBean   {
    /**
     * There is no accessor, so only this class or reflection can read or set this field.
     */
    private String videoPath;//视频路径
}
