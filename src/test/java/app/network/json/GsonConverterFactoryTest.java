/*
 * Checks that GsonConverterFactory builds Retrofit converters that write a model as a UTF-8 JSON
 * request body following the given Gson's settings, read a JSON response body into a model, and
 * reject content after the JSON document. Each test builds its own factory around a differently
 * configured Gson.
 */
package app.network.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.scorer.model.MatchDetailsResponse;
import app.scorer.model.MatchListResponse;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;

public class GsonConverterFactoryTest {

    @Test
    public void requestBodyIsUtf8JsonFollowingTheGsonSettings() throws Exception {
        // serializeNulls is why the expected JSON keeps the unset live_score as null; without it
        // Gson would leave the key out.
        GsonConverterFactory factory = new GsonConverterFactory(new GsonBuilder().serializeNulls().create());
        MatchDetailsResponse model = new MatchDetailsResponse();
        model.status = 1;
        // The non-ASCII text checks the body's bytes, since the buffer is read back as UTF-8 and
        // must match exactly.
        model.message = "Größe";
        // The raw Converter cast lets convert take the model, as the factory's methods return
        // wildcard-typed converters.
        RequestBody body = (RequestBody) ((Converter) factory.requestBodyConverter(
                MatchDetailsResponse.class, new Annotation[0], new Annotation[0], null)).convert(model);
        assertEquals(MediaType.parse("application/json; charset=UTF-8"), body.contentType());
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        // The key names and their order come from the model's fields and serialized names, so
        // changing MatchDetailsResponse changes this string.
        assertEquals("{\"status\":1,\"message\":\"Größe\",\"live_score\":null}", buffer.readUtf8());
    }

    @Test
    public void responseBodyIsReadIntoTheModel() throws Exception {
        GsonConverterFactory factory = new GsonConverterFactory(new GsonBuilder().create());
        MatchListResponse list = (MatchListResponse) ((Converter) factory.responseBodyConverter(
                MatchListResponse.class, new Annotation[0], null)).convert(ResponseBody.create(
                MediaType.parse("application/json"), "{\"status\":1,\"daily_matchs\":[{\"match_sort_name\":\"A v B\"}]}"));
        assertEquals(1, list.status);
        assertEquals("A v B", list.matches.get(0).matchSortName);
    }

    @Test
    public void anythingAfterTheDocumentIsAnError() {
        // A lenient Gson shows that the trailing-content check holds even when Gson itself would
        // accept more input.
        GsonConverterFactory factory = new GsonConverterFactory(new GsonBuilder().setLenient().create());
        Converter converter = factory.responseBodyConverter(MatchListResponse.class, new Annotation[0], null);
        JsonIOException error = assertThrows(JsonIOException.class, () -> converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), "{\"status\":1} {}")));
        assertEquals("JSON document was not fully consumed.", error.getMessage());
    }
}
