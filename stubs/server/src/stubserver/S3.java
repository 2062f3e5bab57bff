// Stand-in for Amazon S3 (object upload by aws-android-sdk-s3, incl. multipart and aws-chunked bodies; objects served back by URL) and the Cognito identity calls its credentials provider may make.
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
            case "PUT", "GET", "HEAD", "DELETE" -> true;
            case "POST" -> r.query.containsKey("uploads") || r.query.containsKey("uploadId");
            default -> false;
        };
    }

    static Reply handle(Store s, Req r) {
        String key = key(s, r);
        if (key.isEmpty()) return notFound(key);
        String uploadId = r.query.get("uploadId");
        switch (r.method) {
            case "PUT": {
                byte[] body = r.body;
                if (r.header("x-amz-content-sha256").startsWith("STREAMING-") || r.header("Content-Encoding").contains("aws-chunked")) body = dechunk(body);
                String etag = md5(body);
                if (uploadId != null) {
                    SortedMap<Integer, byte[]> parts = s.s3Uploads.get(uploadId);
                    if (parts == null) return error(404, "NoSuchUpload", "The specified upload does not exist.");
                    parts.put(Integer.parseInt(r.q("partNumber")), body);
                } else {
                    store(s, key, body, r.header("Content-Type"), etag);
                }
                return new Reply(200, null, null).header("ETag", "\"" + etag + "\"").header("x-amz-request-id", s.newToken(8));
            }
            case "POST": {
                if (r.query.containsKey("uploads")) {
                    String id = s.newToken(16);
                    s.s3Uploads.put(id, new TreeMap<>());
                    s.s3Uploads.get(id).put(0, r.header("Content-Type").getBytes(StandardCharsets.UTF_8)); // part 0 keeps the content type
                    return xml(200, "<InitiateMultipartUploadResult><Bucket>" + bucket(s) + "</Bucket><Key>" + esc(key) + "</Key><UploadId>" + id
                            + "</UploadId></InitiateMultipartUploadResult>");
                }
                SortedMap<Integer, byte[]> parts = s.s3Uploads.remove(uploadId);
                if (parts == null) return error(404, "NoSuchUpload", "The specified upload does not exist.");
                String type = new String(parts.remove(0), StandardCharsets.UTF_8);
                List<Integer> wanted = new ArrayList<>();
                Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(r.text());
                while (m.find()) wanted.add(Integer.parseInt(m.group(1)));
                if (wanted.isEmpty()) wanted.addAll(parts.keySet());
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                StringBuilder md5s = new StringBuilder();
                for (int n : wanted) {
                    byte[] p = parts.get(n);
                    if (p == null) return error(400, "InvalidPart", "Part " + n + " was not uploaded.");
                    all.writeBytes(p);
                    md5s.append(md5(p));
                }
                String etag = md5(md5s.toString().getBytes(StandardCharsets.UTF_8)) + "-" + wanted.size();
                store(s, key, all.toByteArray(), type, etag);
                return xml(200, "<CompleteMultipartUploadResult><Location>" + esc(s.mediaBase() + "/" + key) + "</Location><Bucket>" + bucket(s)
                        + "</Bucket><Key>" + esc(key) + "</Key><ETag>\"" + etag + "\"</ETag></CompleteMultipartUploadResult>");
            }
            case "DELETE": {
                if (uploadId != null) s.s3Uploads.remove(uploadId);
                else s.s3.remove(key);
                return new Reply(204, null, null);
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

    static String bucket(Store s) {
        List<String> b = Json.strings(Json.child(s.seed, "media"), "buckets");
        return b.isEmpty() ? "" : b.get(0);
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

    // ---- Cognito identity (POST / with X-Amz-Target), for a CognitoCachingCredentialsProvider ----

    static Reply cognito(Store s, Req r) {
        String target = r.header("X-Amz-Target");
        String identity = Json.str(r.data, "IdentityId");
        if (identity.isEmpty()) identity = "ap-southeast-2:" + UUID.nameUUIDFromBytes(r.body);
        Map<String, Object> body;
        if (target.endsWith(".GetId")) {
            body = Json.obj("IdentityId", identity);
        } else if (target.endsWith(".GetCredentialsForIdentity")) {
            body = Json.obj("IdentityId", identity, "Credentials", Json.obj("AccessKeyId", "ASIA" + s.newToken(8).toUpperCase(Locale.ROOT),
                    "SecretKey", s.newToken(20), "SessionToken", s.newToken(32), "Expiration", s.now() / 1000 + 3600));
        } else if (target.endsWith(".GetOpenIdToken")) {
            body = Json.obj("IdentityId", identity, "Token", s.newToken(32));
        } else {
            return Reply.json(400, Json.obj("__type", "UnknownOperationException", "message", "Unknown operation " + target));
        }
        return new Reply(200, "application/x-amz-json-1.1", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }
}
