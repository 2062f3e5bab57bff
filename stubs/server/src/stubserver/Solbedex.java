// Stand-in for the SolbeDex geofencing service (installs, fences near a location, observations producing entry/exit/dwell/crossing events).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Model.FenceState;
import stubserver.Model.Install;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Host-root routes of the SolbeDex SDK; replies are bare DTOs (Gson), not the app's envelope. */
final class Solbedex {
    static final Pattern UPDATE = Pattern.compile("^/install/(\\d+)/?$");

    private Solbedex() {}

    static boolean handles(Req r) {
        return r.path.equals("/install") || r.path.equals("/install/error") || r.path.equals("/install/location")
                || r.path.equals("/observation") || (r.method.equals("PUT") && UPDATE.matcher(r.path).matches());
    }

    static Reply handle(Store s, Req r) {
        JsonObject d = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
        Matcher m = UPDATE.matcher(r.path);
        if (r.method.equals("PUT") && m.matches()) return update(s, Long.parseLong(m.group(1)), d);
        switch (r.path) {
            case "/install":
                return install(s, d);
            case "/install/error":
                s.installErrors.add(Json.obj("install", Json.str(d, "installId"), "report", d, "at", Store.utc(s.now())));
                return Reply.json(200, Json.obj("status", "received"));
            case "/install/location":
                return fences(s, r);
            default:
                return observation(s, d);
        }
    }

    static void device(Install i, JsonObject d) {
        for (String k : d.keySet()) {
            if (!k.equals("appKey") && !k.equals("instanceId")) i.device.add(k, d.get(k));
        }
    }

    static Reply install(Store s, JsonObject d) {
        String appKey = Json.str(d, "appKey");
        String instanceId = Json.str(d, "instanceId");
        for (Install i : s.installs.values()) {
            if (!instanceId.isEmpty() && i.instanceId.equals(instanceId) && i.appKey.equals(appKey)) return Reply.json(200, Json.obj("id", i.id));
        }
        Install i = new Install();
        i.id = s.nextId();
        i.appKey = appKey;
        i.instanceId = instanceId;
        device(i, d);
        s.installs.put(i.id, i);
        return Reply.json(200, Json.obj("id", i.id));
    }

    static Reply update(Store s, long id, JsonObject d) {
        Install i = s.installs.get(id);
        if (i == null) return Reply.json(404, Json.obj("detail", "Install " + id + " not found."));
        String instanceId = Json.str(d, "instanceId");
        if (!instanceId.isEmpty()) i.instanceId = instanceId;
        device(i, d);
        return Reply.json(200, Json.obj("id", i.id));
    }

    static Install installFor(Store s, long id) {
        return s.installs.computeIfAbsent(id, k -> {
            Install i = new Install();
            i.id = k;
            return i;
        });
    }

    /** GET /install/location?install=&lat=&long=&radius= : fences within radius metres, with this install's state. */
    static Reply fences(Store s, Req r) {
        double lat, lng, radius;
        try {
            lat = Double.parseDouble(r.q("lat"));
            lng = Double.parseDouble(r.q("long"));
            radius = r.q("radius").isEmpty() ? 5000 : Double.parseDouble(r.q("radius"));
        } catch (NumberFormatException e) {
            return Reply.json(400, Json.obj("detail", "lat, long and radius must be numbers."));
        }
        Install inst = r.q("install").matches("\\d+") ? installFor(s, Long.parseLong(r.q("install"))) : null;
        List<Object> out = new ArrayList<>();
        for (JsonObject f : s.fences.values()) {
            Geo.Shape shape = Geo.parse(Json.str(f, "location"));
            if (shape != null) {
                double dist = Geo.distanceTo(shape, lat, lng) - (shape.kind.equals("point") ? Json.dbl(f, 0, "radius") : 0);
                if (dist > radius) continue;
            }
            long id = Json.lng(f, 0, "id");
            FenceState st = inst == null ? null : inst.fences.get(id);
            boolean inside = st != null && st.inside;
            List<Object> events = new ArrayList<>();
            for (JsonElement e : Json.array(f, "events")) {
                JsonObject ev = e.getAsJsonObject();
                long until = inst == null ? 0 : inst.cooldownUntil.getOrDefault(Json.lng(ev, 0, "id"), 0L);
                int cooldown = (int) Math.max(0, (until - s.now()) / 1000);
                // The SDK counts cooldownCurrent up to cooldownPeriod: -1 = active, else seconds passed in the cooldown.
                int period = Json.num(ev, 0, "cooldownPeriod");
                events.add(Json.obj("id", Json.lng(ev, 0, "id"), "type", Json.str(ev, "type"), "dwellWindow", Json.num(ev, 0, "dwellWindow"),
                        "cooldownPeriod", period, "cooldownCurrent", cooldown > 0 ? Math.max(0, period - cooldown) : -1));
            }
            Map<String, Object> m = Json.obj("id", id, "name", Json.str(f, "name"), "type", Json.str(f, "type"),
                    "location", Json.str(f, "location"), "radius", Json.dbl(f, 0, "radius"), "inside", inside,
                    "dwelledSeconds", inside ? (int) ((s.now() - st.enteredAt) / 1000) : 0, "data", f.get("data"), "events", events);
            if (Json.has(f, "uuid")) {
                m.put("uuid", Json.str(f, "uuid"));
                m.put("major", Json.num(f, 0, "major"));
                m.put("minor", Json.num(f, 0, "minor"));
                m.put("proximity", Json.str(f, "proximity"));
            }
            out.add(m);
        }
        return Reply.json(200, out);
    }

    static final List<String> PROXIMITY = List.of("immediate", "near", "far");

    /** POST /observation: compares this location (and beacons) with the install's last state. */
    static Reply observation(Store s, JsonObject d) {
        Install inst = installFor(s, Json.lng(d, 0, "install"));
        JsonObject gps = Json.child(d, "gps");
        boolean haveGps = gps != null && Json.has(gps, "lat") && Json.has(gps, "lng");
        double lat = Json.dbl(gps, 0, "lat"), lng = Json.dbl(gps, 0, "lng");
        long now = s.now();
        List<Object> events = new ArrayList<>();
        for (JsonObject f : s.fences.values()) {
            long fenceId = Json.lng(f, 0, "id");
            String type = Json.str(f, "type");
            Geo.Shape shape = Geo.parse(Json.str(f, "location"));
            FenceState st = inst.fences.computeIfAbsent(fenceId, k -> new FenceState());
            String proximity = null;
            boolean in = false;
            if (type.equals("beacon")) {
                for (JsonElement e : Json.array(d, "beacons")) {
                    JsonObject b = e.getAsJsonObject();
                    boolean same = Json.str(b, "uuid").equalsIgnoreCase(Json.str(f, "uuid"))
                            && (!Json.has(f, "major") || Json.str(b, "major").equals(Json.str(f, "major")))
                            && (!Json.has(f, "minor") || Json.str(b, "minor").equals(Json.str(f, "minor")));
                    int seen = PROXIMITY.indexOf(Json.str(b, "proximity").toLowerCase(Locale.ROOT));
                    int needed = PROXIMITY.indexOf(Json.str(f, "proximity").toLowerCase(Locale.ROOT));
                    if (same && seen >= 0 && (needed < 0 || seen <= needed)) {
                        in = true;
                        proximity = Json.str(f, "proximity").isEmpty() ? Json.str(b, "proximity") : Json.str(f, "proximity");
                    }
                }
            } else if (haveGps && shape != null) {
                if (shape.kind.equals("line")) {
                    if (inst.lastLat != null) {
                        for (int i = 0; i + 1 < shape.pts.size(); i++) {
                            if (Geo.crosses(new double[] {inst.lastLat, inst.lastLng}, new double[] {lat, lng}, shape.pts.get(i), shape.pts.get(i + 1))) {
                                fire(s, inst, f, "crossing", null, events, now);
                                break;
                            }
                        }
                    }
                    continue;
                }
                in = shape.kind.equals("polygon") ? Geo.inPolygon(shape.pts, lat, lng)
                        : Geo.meters(lat, lng, shape.pts.get(0)[0], shape.pts.get(0)[1]) <= Json.dbl(f, 0, "radius");
            } else {
                continue;
            }
            if (in && !st.inside) {
                st.inside = true;
                st.enteredAt = now;
                st.dwellFired = false;
                fire(s, inst, f, "entry", proximity, events, now);
            } else if (!in && st.inside) {
                st.inside = false;
                fire(s, inst, f, "exit", proximity, events, now);
            }
            if (in && !st.dwellFired) {
                for (JsonElement e : Json.array(f, "events")) {
                    JsonObject ev = e.getAsJsonObject();
                    if (Json.str(ev, "type").equals("dwell") && now - st.enteredAt >= Json.lng(ev, 0, "dwellWindow") * 1000) {
                        st.dwellFired = true;
                        fire(s, inst, f, "dwell", proximity, events, now);
                    }
                }
            }
        }
        if (haveGps) {
            inst.lastLat = lat;
            inst.lastLng = lng;
        }
        return Reply.json(200, Json.obj("id", s.nextId(), "events", events));
    }

    /** Adds the fence's event of this type unless it has none or it is cooling down. */
    static void fire(Store s, Install inst, JsonObject fence, String type, String proximity, List<Object> out, long now) {
        for (JsonElement e : Json.array(fence, "events")) {
            JsonObject ev = e.getAsJsonObject();
            if (!Json.str(ev, "type").equals(type)) continue;
            long eventId = Json.lng(ev, 0, "id");
            if (inst.cooldownUntil.getOrDefault(eventId, 0L) > now) return;
            inst.cooldownUntil.put(eventId, now + Json.lng(ev, 0, "cooldownPeriod") * 1000);
            out.add(Json.obj("id", Json.lng(fence, 0, "id"), "eventId", eventId, "eventType", type, "proximity", proximity, "data", fence.get("data")));
            return;
        }
    }
}
