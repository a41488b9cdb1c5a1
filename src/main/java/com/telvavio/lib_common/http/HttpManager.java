package com.telvavio.lib_common.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit instance of the API: its base host and the interceptors that add headers.
 * Changing the host or the interceptors makes the next getRetrofit build a new instance.
 */
public class HttpManager {
    private static final HttpManager instance = new HttpManager();

    private static String baseHost;
    private static final List<Interceptor> headInterceptors = new ArrayList<>();
    private Retrofit retrofit;

    public static HttpManager getInstance() {
        return instance;
    }

    public static void initApiBaseHost(String host) {
        baseHost = host;
        instance.retrofit = null;
    }

    /**
     * An interceptor of a class already added replaces the earlier one, so headers are never added
     * twice.
     */
    public static void addHeadInterceptor(Interceptor interceptor) {
        headInterceptors.removeIf(i -> i.getClass() == interceptor.getClass());
        headInterceptors.add(interceptor);
        instance.retrofit = null;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            for (Interceptor interceptor : headInterceptors) {
                client.addInterceptor(interceptor);
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseHost)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
