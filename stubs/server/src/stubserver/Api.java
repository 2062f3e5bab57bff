// Stand-in for the app's backend API servers: the envelope and session helpers every handler group uses.
package stubserver;

import stubserver.Model.User;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** A group of routes. Handlers return the whole envelope; business errors are thrown as Fail. */
abstract class Api {
    final Store s;
    final Views v;

    Api(Store s) {
        this.s = s;
        this.v = new Views(s);
    }

    abstract void register(Map<String, Function<Req, Object>> routes);

    /** {"status":"success","message":..,"api":..,"data":..} plus any top-level extras. */
    static Map<String, Object> ok(Req r, String message, Object data, Object... extra) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("message", message);
        m.put("api", r.api);
        if (data != null) m.put("data", data);
        for (int i = 0; i + 1 < extra.length; i += 2) if (extra[i + 1] != null) m.put((String) extra[i], extra[i + 1]);
        return m;
    }

    static Map<String, Object> error(String api, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "error");
        m.put("message", message);
        m.put("api", api);
        if (data != null) m.put("data", data);
        return m;
    }

    /** The signed-in user, from ?api_token=. */
    User me(Req r) {
        User u = s.userByToken(r.token());
        if (u == null) throw new Fail("Your session has expired. Please sign in again.");
        return u;
    }

    User meOrNull(Req r) {
        return s.userByToken(r.token());
    }

    /** A user named by id or username in the request, or the caller when none is named. */
    User target(Req r, User me, String... keys) {
        String key = Json.str(r.data, keys);
        if (key.isBlank()) {
            if (me == null) throw new Fail("User not found.");
            return me;
        }
        User u = s.findUser(key);
        if (u == null || u.deactivated) throw new Fail("User not found.");
        return u;
    }

    static String require(String value, String message) {
        if (value == null || value.isBlank()) throw new Fail(message);
        return value.trim();
    }
}
