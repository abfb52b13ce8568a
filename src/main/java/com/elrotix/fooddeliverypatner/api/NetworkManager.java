package com.elrotix.fooddeliverypatner.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for ApiService on one shared OkHttpClient, so getClient().dispatcher()
 * cancels every call the screens made.
 */
public class NetworkManager {

    /** The REST base url; the start command and tests point it at the stub server. */
    public static String BASE_URL = "http://127.0.0.1:8080/api/";

    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {
        return client;
    }

    public static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
