package com.rensalor.xhr.http;

import com.google.gson.Gson;

/**
 * Shared Gson for code that converts JSON outside the network layer.
 */
public class Instance {
    public static Gson gson = new Gson();
}
