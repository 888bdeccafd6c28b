package com.rensalor.xhr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Holds this app's own permission names as string constants.
   */
  public static final class permission {
    /**
     * 自定义用于收发推送消息的权限
     */
    public static final String JPUSH_MESSAGE = "com.rensalor.xhr.permission.JPUSH_MESSAGE";
  }
}
