package com.rensalor.xhr.app;

import android.content.Context;
import android.text.TextUtils;

import com.rensalor.xhr.utils.XhrLoginUserInfoUtil;

import me.jessyan.art.integration.ConfigModule;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * The app's network setup, found by the framework through the manifest meta-data
 * (name = this class, value = "ConfigModule").
 * <p>
 * The server is one setting, the system property {@code xhr.server} (default
 * http://localhost:8090/). Every service method names its host in a "Domain-Name" header: Get and
 * Post go to the server, Global_Get and Global_Post to the same paths under its "global/" prefix.
 * The header itself is not sent. When a user is logged in, the token goes along in a "token"
 * header.
 */
public class GlobalConfiguration implements ConfigModule {
    private static final String DOMAIN_NAME = "Domain-Name";

    @Override
    public String baseUrl(Context context) {
        return System.getProperty("xhr.server", "http://localhost:8090/");
    }

    @Override
    public void applyOkHttp(Context context, OkHttpClient.Builder builder) {
        final HttpUrl base = HttpUrl.get(baseUrl(context));
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder newRequest = request.newBuilder();
                String domain = request.header(DOMAIN_NAME);
                if (domain != null) {
                    newRequest.removeHeader(DOMAIN_NAME);
                    HttpUrl target = domain.startsWith("Global_") ? base.resolve("global/") : base;
                    HttpUrl url = request.url();
                    // The path Retrofit built below the base, moved below the domain's base.
                    String path = url.encodedPath().substring(base.encodedPath().length());
                    newRequest.url(url.newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .encodedPath(target.encodedPath() + path)
                            .build());
                }
                String token = XhrLoginUserInfoUtil.getXhrLoginUserInfoBean().getToken();
                if (!TextUtils.isEmpty(token)) {
                    newRequest.header("token", token);
                }
                return chain.proceed(newRequest.build());
            }
        });
    }
}
