package app.scorer.api;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import app.network.json.GsonConverterFactory;

import java.util.List;

public class ApiClient {
    public static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        logging.setLevel(level);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(logging);
        OkHttpClient client = clientBuilder.build();
        // The score API's address; the system property scorer.base_url points the app at another server
        String url = System.getProperty("scorer.base_url", "http://203.0.113.10:9001/v1/");
        HttpUrl baseUrl = HttpUrl.parse(url);
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + url);
        }
        // The base URL's last path segment must be empty, i.e. it ends in a slash
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        GsonConverterFactory converterFactory = new GsonConverterFactory(new Gson());
        retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl).addConverterFactory(converterFactory).build();
        return retrofit;
    }
}
