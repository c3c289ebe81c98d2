package app.network.json;

import b.b.a.H;
import b.b.a.p;

import d.L;
import d.O;

import f.e_2;
import f.w;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends e_2.a_2 {

    public final p gson;

    public GsonConverterFactory(p gson) {
        this.gson = gson;
    }

    @Override
    public e_2<?, L> a(Type type,
                       Annotation[] parameterAnnotations, Annotation[] methodAnnotations, w retrofit) {
        H<?> adapter = gson.a(new b.b.a.c.a_2(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public e_2<O, ?> a(Type type,
                       Annotation[] annotations, w retrofit) {
        H<?> adapter = gson.a(new b.b.a.c.a_2(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
