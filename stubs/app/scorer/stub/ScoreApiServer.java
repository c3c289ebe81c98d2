/*
 * Stand-in for the score API server, which can't be had here: a small working replacement that serves
 * the app's two calls, GET getMatchsList and POST getMatchLiveScoreData, on 127.0.0.1, working out each
 * reply from the request and a JSON data file (an array of matches) that it reads anew on each request.
 */
package app.scorer.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ScoreApiServer {
    public final HttpServer server;
    public final Path dataFile;

    /** Starts serving dataFile on 127.0.0.1:port (0: a free port). */
    public ScoreApiServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        JsonArray matches;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            matches = new JsonParser().parse(reader).getAsJsonArray();
        }
        String call = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        JsonObject reply = new JsonObject();
        if (call.equals("GET /v1/getMatchsList")) {
            JsonArray daily = new JsonArray();
            for (JsonElement match : matches) {
                JsonObject summary = new JsonObject();
                summary.add("match_sort_name", match.getAsJsonObject().get("match_sort_name"));
                summary.add("match_unique_key", match.getAsJsonObject().get("match_unique_key"));
                daily.add(summary);
            }
            reply.addProperty("status", daily.size() > 0 ? 1 : 0);
            reply.addProperty("message", daily.size() > 0 ? daily.size() + " matches today" : "No matches today");
            reply.add("daily_matchs", daily);
        } else if (call.equals("POST /v1/getMatchLiveScoreData")) {
            String key = formField(exchange, "match_unique_key");
            reply.addProperty("status", 0);
            reply.addProperty("message", "No live score for match " + key);
            for (JsonElement match : matches) {
                if (match.getAsJsonObject().get("match_unique_key").getAsString().equals(key)) {
                    reply.addProperty("status", 1);
                    reply.addProperty("message", "Live score");
                    reply.add("live_score", match.getAsJsonObject().get("live_score"));
                }
            }
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String formField(HttpExchange exchange, String name) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(name)) {
                return URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        return null;
    }
}
