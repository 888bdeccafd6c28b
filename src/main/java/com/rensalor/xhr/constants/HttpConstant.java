package com.rensalor.xhr.constants;

/**
 * Addresses the app opens outside Retrofit. All of them are based on the server setting
 * {@code xhr.server}, the same one the network layer uses.
 */
public class HttpConstant {

    /**
     * Base address of the backend, ends with "/".
     */
    public static final String SERVER = System.getProperty("xhr.server", "http://localhost:8090/");

    /**
     * Earnings chart page; the user id is appended directly, then "&days=".
     */
    public static final String WEB_LINE = SERVER + "web/line.html?id=";

    /**
     * OSS upload: endpoint, bucket and object key folder. A stored object's URL is prefix + key.
     */
    public static final String endpoint = SERVER + "oss/";
    public static final String bucketName = "xhr";
    public static final String dir = "app/";
    public static final String prefix = endpoint + bucketName + "/";
}
