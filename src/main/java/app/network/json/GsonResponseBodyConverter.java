package app.network.json;

import b.b.a.H;
import b.b.a.d.b_2;
import b.b.a.d.c_2;
import b.b.a.p;
import b.b.a.v;

import d.C;
import d.O;

import f.e_2;

import java.io.IOException;
import java.io.Reader;

public final class GsonResponseBodyConverter<T> implements e_2 {
    public final p gson;
    public final H<T> adapter;

    public GsonResponseBodyConverter(p gson, H<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public Object a(Object value) throws IOException {
        O body = (O) value;
        p gson = this.gson;
        Reader reader = body.a;
        if (reader == null) {
            // Create and cache the body's character stream, using the content type's charset when present
            C contentType;
            reader = new O.a_2(body.k(), (contentType = body.j()) != null ? contentType.a(d.a.e_2.i) : d.a.e_2.i);
            body.a = reader;
        }
        b_2 jsonReader = gson.a(reader);
        try {
            T result = adapter.a(jsonReader);
            c_2 jsonToken = jsonReader.z();
            if (jsonToken != c_2.END_DOCUMENT) {
                throw new v("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            body.close();
        }
    }
}
