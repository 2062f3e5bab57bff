// Stand-in for Amazon S3 (object upload by aws-android-sdk-s3's putObject, incl. aws-chunked bodies; objects served back by URL) and the Cognito identity calls its credentials provider makes.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Objects are keyed by path (bucket prefix removed for path-style requests), whatever the Host. */
final class S3 {
    private S3() {}

    static String key(Store s, Req r) {
        String k = URLDecoder.decode(r.path.replaceFirst("^/+", ""), StandardCharsets.UTF_8);
        for (String bucket : Json.strings(Json.child(s.seed, "media"), "buckets")) {
            if (k.startsWith(bucket + "/")) return k.substring(bucket.length() + 1);
        }
        return k;
    }

    static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Removes aws-chunked framing ("<hex-size>;chunk-signature=...\r\n<data>\r\n" ... "0;...\r\n"). */
    static byte[] dechunk(byte[] in) {
        // Chunk signatures are dropped unchecked and reading stops at the zero-size chunk, whereas
        // S3 verifies each chunk's signature against the previous one.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            String head = new String(in, i, eol - i, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0].trim(), 16);
            i = eol + 2;
            if (size == 0) break;
            out.write(in, i, size);
            i += size + 2;
        }
        return out.toByteArray();
    }

    static boolean handles(Req r) {
        return switch (r.method) {
            case "PUT", "GET", "HEAD" -> true;
            default -> false;
        };
    }

    /**
     * Nothing here checks an AWS signature or credentials, unlike S3, which answers a wrongly
     * signed request with 403 SignatureDoesNotMatch.
     */
    static Reply handle(Store s, Req r) {
        String key = key(s, r);
        // An empty key (path "/") gives 404 NoSuchKey here, whereas S3 answers a GET on "/" with a
        // bucket or object listing.
        if (key.isEmpty()) return notFound(key);
        switch (r.method) {
            case "PUT": {
                byte[] body = r.body;
                if (r.header("x-amz-content-sha256").startsWith("STREAMING-") || r.header("Content-Encoding").contains("aws-chunked")) body = dechunk(body);
                String etag = md5(body);
                store(s, key, body, r.header("Content-Type"), etag);
                return new Reply(200, null, null).header("ETag", "\"" + etag + "\"").header("x-amz-request-id", s.newToken(8));
            }
            default: {
                Store.S3Object o = s.s3.get(key);
                if (o == null) return notFound(key);
                byte[] bytes = o.bytes;
                int status = 200;
                String range = r.header("Range");
                Reply reply;
                Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
                if (m.matches() && bytes.length > 0) {
                    long from = m.group(1).isEmpty() ? Math.max(0, bytes.length - Long.parseLong(m.group(2))) : Long.parseLong(m.group(1));
                    long to = m.group(1).isEmpty() || m.group(2).isEmpty() ? bytes.length - 1 : Math.min(bytes.length - 1, Long.parseLong(m.group(2)));
                    if (from >= bytes.length || from > to) return error(416, "InvalidRange", "The requested range is not satisfiable.");
                    bytes = Arrays.copyOfRange(o.bytes, (int) from, (int) to + 1);
                    status = 206;
                    reply = new Reply(status, o.contentType, bytes).header("Content-Range", "bytes " + from + "-" + to + "/" + o.bytes.length);
                } else {
                    reply = new Reply(status, o.contentType, bytes);
                }
                SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                http.setTimeZone(TimeZone.getTimeZone("GMT"));
                return reply.header("ETag", "\"" + o.etag + "\"").header("Accept-Ranges", "bytes").header("Last-Modified", http.format(new Date(o.modified)));
            }
        }
    }

    static void store(Store s, String key, byte[] bytes, String contentType, String etag) {
        Store.S3Object o = new Store.S3Object();
        o.bytes = bytes;
        o.contentType = contentType.isEmpty() ? guessType(key) : contentType;
        o.etag = etag;
        o.modified = s.now();
        s.s3.put(key, o);
        System.out.println("[s3] stored " + key + " (" + bytes.length + " bytes, " + o.contentType + ")");
    }

    static String guessType(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".mp3")) return "audio/mpeg";
        if (k.endsWith(".m4a") || k.endsWith(".aac")) return "audio/mp4";
        return "application/octet-stream";
    }

    static String esc(String x) {
        return x.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static Reply xml(int status, String body) {
        return Reply.text(status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body);
    }

    static Reply error(int status, String code, String message) {
        return xml(status, "<Error><Code>" + code + "</Code><Message>" + esc(message) + "</Message></Error>");
    }

    static Reply notFound(String key) {
        return error(404, "NoSuchKey", "The specified key does not exist: " + key);
    }

    // ---- Cognito identity (POST / with X-Amz-Target), for a CognitoCachingCredentialsProvider (enhanced flow) ----

    static Reply cognito(Store s, Req r) {
        String target = r.header("X-Amz-Target");
        String identity = Json.str(r.data, "IdentityId");
        // The identity pool and logins in the request are ignored and the id is derived from the
        // body bytes, so an identical request gets the same id, whereas Cognito assigns ids from
        // the pool.
        if (identity.isEmpty()) identity = "ap-southeast-2:" + UUID.nameUUIDFromBytes(r.body);
        Map<String, Object> body;
        if (target.endsWith(".GetId")) {
            body = Json.obj("IdentityId", identity);
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            body = Json.obj("IdentityId", identity, "Credentials", Json.obj("AccessKeyId", "ASIA" + s.newToken(8).toUpperCase(Locale.ROOT),
                    "SecretKey", s.newToken(20), "SessionToken", s.newToken(32), "Expiration", s.now() / 1000 + 3600));
        } else {
            return Reply.json(400, Json.obj("__type", "UnknownOperationException", "message", "Unknown operation " + target));
        }
        return new Reply(200, "application/x-amz-json-1.1", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }
}
