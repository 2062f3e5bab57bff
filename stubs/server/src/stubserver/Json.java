// Stand-in for the app's backend API servers: JSON helpers shared by the handlers (Gson 2.8.6).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds replies as ordered maps and reads loosely typed request fields. */
final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** An ordered map from alternating keys and values; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String write(Object o) {
        return GSON.toJson(o);
    }

    static JsonElement parse(String s) {
        if (s == null || s.isBlank()) return null;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first of the keys present with a non-null value, as text ("" when none). */
    static String str(JsonObject o, String... keys) {
        if (o == null) return "";
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e == null || e.isJsonNull()) continue;
            if (e.isJsonPrimitive()) return e.getAsString();
            return e.toString();
        }
        return "";
    }

    static boolean has(JsonObject o, String... keys) {
        if (o == null) return false;
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return true;
        }
        return false;
    }

    static long lng(JsonObject o, long dflt, String... keys) {
        String s = str(o, keys).trim();
        if (s.isEmpty()) return dflt;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static int num(JsonObject o, int dflt, String... keys) {
        return (int) lng(o, dflt, keys);
    }

    static double dbl(JsonObject o, double dflt, String... keys) {
        String s = str(o, keys).trim();
        if (s.isEmpty()) return dflt;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** true for JSON true, "true", "yes", "on", or a non-zero number (also as text). */
    static boolean flag(JsonObject o, String... keys) {
        String s = str(o, keys).trim().toLowerCase();
        return s.equals("true") || s.equals("yes") || s.equals("on") || (!s.isEmpty() && s.matches("[0-9.]+") && Double.parseDouble(s) != 0);
    }

    static JsonObject child(JsonObject o, String key) {
        if (o == null) return null;
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o == null) return out;
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) return out;
        for (JsonElement x : e.getAsJsonArray()) {
            if (x != null && !x.isJsonNull()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        }
        return out;
    }

    static JsonArray array(JsonObject o, String key) {
        if (o == null) return new JsonArray();
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The amount rounded to cents, as a JSON number. */
    static Number money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String moneyText(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
