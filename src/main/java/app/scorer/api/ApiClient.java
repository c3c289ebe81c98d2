package app.scorer.api;

import b.b.a.p;

import d.A;
import d.F;

import f.s;
import f.w;
import f.y;

import app.network.json.GsonConverterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class ApiClient {
    public static w retrofit;

    public static w getRetrofit() {
        d.b.a_2 logging = new d.b.a_2();
        d.b.a_2.a_3 level = d.b.a_2.a_3.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        logging.c = level;
        F.a_2 clientBuilder = new F.a_2();
        clientBuilder.e.add(logging);
        F client = new F(clientBuilder);
        s platform = s.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        y.a("http://203.0.113.10:9001/v1/", "baseUrl == null");
        A baseUrl = A.c("http://203.0.113.10:9001/v1/");
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + "http://203.0.113.10:9001/v1/");
        }
        y.a(baseUrl, "baseUrl == null");
        // The base URL's last path segment must be empty, i.e. it ends in a slash
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        GsonConverterFactory converterFactory = new GsonConverterFactory(new p());
        y.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        y.a(client, "client == null");
        y.a(client, "factory == null");
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        Executor callbackExecutor = platform.a();
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.add(platform.a(callbackExecutor));
        List allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
        allConverterFactories.add(new f.a_2());
        allConverterFactories.addAll(converterFactories);
        retrofit = new w(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        return retrofit;
    }
}
