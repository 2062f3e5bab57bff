// Stand-in for the app's backend API servers: distances and WKT shapes for stories, merchants and SolbeDex fences.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Geometry on WGS84 coordinates; WKT points are "lng lat" as WKT orders x y. */
final class Geo {
    private Geo() {}

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** A parsed WKT POINT, LINESTRING or POLYGON (outer ring); coordinates as [lat, lng]. */
    static final class Shape {
        final String kind;
        final List<double[]> pts;

        Shape(String kind, List<double[]> pts) {
            this.kind = kind;
            this.pts = pts;
        }
    }

    static Shape parse(String wkt) {
        if (wkt == null || wkt.isBlank()) return null;
        String w = wkt.trim().toUpperCase(Locale.ROOT);
        String kind = w.startsWith("POINT") ? "point" : w.startsWith("LINESTRING") ? "line" : w.startsWith("POLYGON") ? "polygon" : null;
        if (kind == null) return null;
        String inner = w.substring(w.indexOf('(')).replace("(", " ").replace(")", " ");
        if (kind.equals("polygon") && w.indexOf("),") > 0) inner = w.substring(w.indexOf('('), w.indexOf("),")).replace("(", " ");
        List<double[]> pts = new ArrayList<>();
        for (String pair : inner.split(",")) {
            String[] xy = pair.trim().split("\\s+");
            if (xy.length < 2) continue;
            pts.add(new double[] {Double.parseDouble(xy[1]), Double.parseDouble(xy[0])});
        }
        return pts.isEmpty() ? null : new Shape(kind, pts);
    }

    /** Ray casting on the lat/lng plane (fences are small enough for this). */
    static boolean inPolygon(List<double[]> ring, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] a = ring.get(i), b = ring.get(j);
            if ((a[0] > lat) != (b[0] > lat) && lng < (b[1] - a[1]) * (lat - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
        }
        return in;
    }

    /** Whether segment p1-p2 crosses segment q1-q2 (all [lat, lng]). */
    static boolean crosses(double[] p1, double[] p2, double[] q1, double[] q2) {
        double d1 = cross(q1, q2, p1), d2 = cross(q1, q2, p2), d3 = cross(p1, p2, q1), d4 = cross(p1, p2, q2);
        return ((d1 > 0) != (d2 > 0)) && ((d3 > 0) != (d4 > 0));
    }

    private static double cross(double[] a, double[] b, double[] c) {
        return (b[1] - a[1]) * (c[0] - a[0]) - (b[0] - a[0]) * (c[1] - a[1]);
    }

    /** Distance in metres from a location to a shape's edge (0 inside a polygon). */
    static double distanceTo(Shape s, double lat, double lng) {
        if (s.kind.equals("polygon") && inPolygon(s.pts, lat, lng)) return 0;
        double best = Double.MAX_VALUE;
        for (double[] p : s.pts) best = Math.min(best, meters(lat, lng, p[0], p[1]));
        return best;
    }
}
