// Stand-in for MVPArt (me.jessyan:art, not served by any registry): the hook through which the app
// gives the framework its network setup.
package me.jessyan.art.integration;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Implemented by the app and named in the manifest as application meta-data whose value is
 * "ConfigModule" (name = the class). BaseApplication makes one of each with its no-argument
 * constructor.
 */
public interface ConfigModule {
    /**
     * The base URL the Retrofit services are made with; it ends with "/".
     */
    String baseUrl(Context context);

    /**
     * Adds the app's interceptors to the OkHttp client all services share.
     */
    void applyOkHttp(Context context, OkHttpClient.Builder builder);
}
