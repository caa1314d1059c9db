/*
 * Builds one shared Retrofit instance on first use and creates API implementations from it. The
 * first call to create sets up an OkHttp client with the default interceptor, retry on connection
 * failure, a connect timeout and a TLS socket factory from getSSLSocketFactory. It then binds that
 * client to the base URL with a Gson converter, and every later call reuses the same instance.
 */
package com.hw.cbread.comment.http;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 类描述：检索Retrofit实例
 */
public class ApiFactory {

    private static Retrofit mRetrofit;

    /**
     * Measured in seconds, as create passes it with TimeUnit.SECONDS to the connect timeout.
     */
    public static final int DEFAULT_TIME_OUT = 15;

    private static final String BASE_URL = "https://api.service.example/";

    public static <T> T create(Class<T> clz) {
        // Checked a second time inside the lock, so that a thread that waited on the lock does not
        // build a second instance.
        if (mRetrofit == null) {
            synchronized (ApiFactory.class) {
                if (mRetrofit == null) {
                    DefaultHttpInterceptor defaultInterceptor = new DefaultHttpInterceptor();
                    defaultInterceptor.setLevel(2);
                    OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(defaultInterceptor)
                            .retryOnConnectionFailure(true)
                            .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                            .addNetworkInterceptor(defaultInterceptor);
                    // If the socket factory cannot be set, the exception is only printed and the
                    // client is still built.
                    try {
                        okHttpClient.sslSocketFactory(getSSLSocketFactory());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mRetrofit = new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(okHttpClient.build())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
            }
        }
        return mRetrofit.create(clz);
    }

    public static SSLSocketFactory getSSLSocketFactory() throws Exception {
        // With null key and trust managers, init falls back to the platform's default managers.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // 使用系统默认的证书校验
        sslContext.init(null, null, new SecureRandom());

        return sslContext.getSocketFactory();
    }
}
