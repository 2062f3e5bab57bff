// Stand-in for the app's backend API servers: one HTTP reply sent on the JDK's HttpsServer.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A finished reply: status, content type, extra headers and bytes. */
final class Reply {
    final int status;
    final String contentType;
    final byte[] bytes;
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, String contentType, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(int status, String contentType, String body) {
        return new Reply(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    Reply header(String k, String v) {
        headers.put(k, v);
        return this;
    }

    void send(HttpExchange ex, boolean head) throws IOException {
        headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        if (head || bytes.length == 0) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
