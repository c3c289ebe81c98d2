package app.network.json;

import b.b.a.H;
import b.b.a.d.d_2;
import b.b.a.p;

import d.C;
import d.J;

import e.g_2;

import f.e_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class GsonRequestBodyConverter<T> implements e_2 {
    public static final C MEDIA_TYPE = C.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final p gson;
    public final H<T> adapter;

    public GsonRequestBodyConverter(p gson, H<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public Object a(Object value) throws IOException {
        g_2 buffer = new g_2();
        Writer writer = new OutputStreamWriter(new e.e_2(buffer), UTF_8);
        // The JSON writer follows the settings of the Gson instance
        p gson = this.gson;
        if (gson.h) {
            writer.write(")]}'\n");
        }
        d_2 jsonWriter = new d_2(writer);
        if (gson.i_2) {
            jsonWriter.f = "  ";
            jsonWriter.g = ": ";
        }
        jsonWriter.k = gson.g;
        adapter.a(jsonWriter, (T) value);
        jsonWriter.close();
        return new J(MEDIA_TYPE, buffer.l());
    }
}
