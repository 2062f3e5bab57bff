// Stand-in for the app's backend API servers (and the S3, Stripe, Cognito and SolbeDex hosts it calls): one HTTPS process, routing on the path only.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Usage: java stubserver.Main --seed seed.json --keystore server.p12 --password changeit [--port 443] [--bind 127.0.0.1]
 *        java stubserver.Main --seed seed.json --hostnames   (prints the hostnames to serve, one a line)
 */
public final class Main {
    private final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    Main(Store store) {
        this.store = store;
        new Users(store).register(routes);
        new Posts(store).register(routes);
        new Gifts(store).register(routes);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].startsWith("--")) a.put(args[i].substring(2), i + 1 < args.length && !args[i + 1].startsWith("--") ? args[++i] : "true");
        }
        Store store = new Store(Path.of(a.getOrDefault("seed", "seed.json")));
        if (a.containsKey("hostnames")) {
            for (String h : Json.strings(store.seed, "hostnames")) System.out.println(h);
            return;
        }
        char[] pass = a.getOrDefault("password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(a.get("keystore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        int port = Integer.parseInt(a.getOrDefault("port", "443"));
        InetAddress bind = InetAddress.getByName(a.getOrDefault("bind", "127.0.0.1"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, port), 128);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        Main main = new Main(store);
        server.createContext("/", main::handle);
        server.setExecutor(Executors.newFixedThreadPool(16));
        server.start();
        System.out.println("stub server listening on https://" + bind.getHostAddress() + ":" + port + " (" + main.routes.size() + " API routes)");
    }

    void handle(HttpExchange ex) {
        long t0 = System.nanoTime();
        int status = 500;
        String path = ex.getRequestURI().getRawPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex, body);
            Reply reply;
            synchronized (store) {
                reply = route(r);
            }
            status = reply.status;
            reply.send(ex, r.method.equals("HEAD"));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            try {
                Reply.json(500, Api.error("", "Internal server error", null)).send(ex, false);
            } catch (Exception ignored) {
                ex.close();
            }
        } finally {
            System.out.printf("%s %s %s -> %d (%d ms)%n", ex.getRequestMethod(), hostOf(ex), path, status, (System.nanoTime() - t0) / 1_000_000);
        }
    }

    static String hostOf(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null ? "-" : h;
    }

    Reply route(Req r) {
        String path = r.path.length() > 1 ? r.path.replaceAll("/+$", "") : r.path;
        if (path.startsWith("/__test/")) return testRoute(r, path);
        if (path.startsWith("/v1/")) return Billing.handle(store, r);
        Function<Req, Object> h = routes.get(path);
        if (h != null) {
            try {
                return Reply.json(200, h.apply(r));
            } catch (Fail f) {
                return Reply.json(200, Api.error(r.api, f.getMessage(), f.data));
            }
        }
        if (Solbedex.handles(r)) return Solbedex.handle(store, r);
        if (path.equals("/") && !r.header("X-Amz-Target").isEmpty()) return S3.cognito(store, r);
        if (!path.startsWith("/api/") && S3.handles(r)) return S3.handle(store, r);
        return Reply.json(404, Api.error(r.api, "Not found: " + r.method + " " + r.path, null));
    }

    /** Test-only routes: only test code calls these (billing switch, SMS/e-mail outboxes, seeding). */
    Reply testRoute(Req r, String path) {
        if (!r.ex.getRemoteAddress().getAddress().isLoopbackAddress()) return Reply.json(403, Api.error("", "Forbidden", null));
        switch (path) {
            case "/__test/billing": {
                if (r.method.equals("POST")) {
                    JsonElement paid = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("paid") : null;
                    if (paid == null || !paid.isJsonPrimitive() || !paid.getAsJsonPrimitive().isBoolean()) {
                        return Reply.json(400, Api.error("", "Send {\"paid\": true} or {\"paid\": false}.", null));
                    }
                    store.billingPaid = paid.getAsBoolean();
                    System.out.println("[billing] test code set billing to " + (store.billingPaid ? "paid" : "unpaid"));
                }
                return Reply.json(200, Json.obj("paid", store.billingPaid));
            }
            case "/__test/sms": {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> m : store.smsOutbox) {
                    if (r.q("user_id").isEmpty() || r.q("user_id").equals(m.get("user_id"))) out.add(m);
                }
                return Reply.json(200, out);
            }
            case "/__test/mail":
                return Reply.json(200, store.mailOutbox);
            case "/__test/seed": {
                // Adds test data users can't create: {"gifts": [..], "fences": [..]} in seed.json's shapes.
                if (!r.method.equals("POST") || r.json == null || !r.json.isJsonObject()) return Reply.json(400, Api.error("", "POST a JSON object.", null));
                JsonObject d = r.json.getAsJsonObject();
                for (JsonElement e : Json.array(d, "gifts")) store.gifts.put(Json.str(e.getAsJsonObject(), "gift_id"), e.getAsJsonObject());
                for (JsonElement e : Json.array(d, "fences")) store.fences.put(Json.lng(e.getAsJsonObject(), 0, "id"), e.getAsJsonObject());
                return Reply.json(200, Json.obj("seeded", true));
            }
            default:
                return Reply.json(404, Api.error("", "Unknown test route.", null));
        }
    }
}
