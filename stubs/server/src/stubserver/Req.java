// Stand-in for the app's backend API servers: one parsed HTTP request and its {"api","data"} envelope.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: method, path, query, raw body and the unwrapped {"api","data"} envelope. */
final class Req {
    final HttpExchange ex;
    final String method;
    final String path;
    final Map<String, String> query;
    final byte[] body;
    final JsonElement json;
    /** The envelope's data object (or the bare body object); never null. */
    final JsonObject data;
    final String api;

    Req(HttpExchange ex, byte[] body) {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        this.query = parseQuery(ex.getRequestURI().getRawQuery());
        this.body = body;
        String contentType = header("Content-Type").toLowerCase();
        this.json = contentType.contains("x-www-form-urlencoded") || body.length > (1 << 20) || method.equals("PUT") && !path.startsWith("/install") ? null : Json.parse(text());
        JsonObject top = json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        this.api = Json.str(top, "api");
        this.data = unwrap(top);
    }

    /** {"api":..,"data":{..}} gives data; data [] or null gives {}; a body without data gives the body. */
    private static JsonObject unwrap(JsonObject top) {
        if (top == null) return new JsonObject();
        JsonElement d = top.get("data");
        if (d != null && d.isJsonObject()) return d.getAsJsonObject();
        return d != null ? new JsonObject() : top;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    /** The session token: ?api_token=, as the app sends it. */
    String token() {
        return q("api_token");
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
