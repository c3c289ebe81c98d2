/*
 * Builds the Retrofit instance for the score API. It logs full request and response bodies through
 * OkHttp and decodes JSON with the Gson-backed converter factory. Each call constructs a new
 * client and overwrites the static field instead of returning an earlier instance.
 */
package app.scorer.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import app.network.json.GsonConverterFactory;

public class ApiClient {
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(logging);
        OkHttpClient client = clientBuilder.build();
        // The score API's address; the system property scorer.base_url points the app at another server
        String url = System.getProperty("scorer.base_url", "http://203.0.113.10:9001/v1/");
        GsonConverterFactory converterFactory = new GsonConverterFactory(new Gson());
        retrofit = new Retrofit.Builder().client(client).baseUrl(url).addConverterFactory(converterFactory).build();
        return retrofit;
    }
}
