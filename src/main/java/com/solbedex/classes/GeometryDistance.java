/*
 * For a pair of JTS geometries, computes either a containment flag or the nearest pair of points.
 * Each static entry point builds a fresh instance, and computeDistance first tests one location of
 * every connected component of each geometry against the other's polygons, setting disjoint on a
 * hit. It then scans line-line, line-point, point-line and point-point pairs. minDistance and
 * closestLocations are shared across those phases: a phase records only pairs closer than the best
 * so far, and every scan stops once the distance reaches terminateDistance.
 */
package com.solbedex.classes;

import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.algorithm.PointLocator;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineSegment;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.geom.util.LinearComponentExtracter;
import com.vividsolutions.jts.geom.util.PointExtracter;
import com.vividsolutions.jts.geom.util.PolygonExtracter;
import com.vividsolutions.jts.operation.distance.ConnectedElementLocationFilter;
import com.vividsolutions.jts.operation.distance.GeometryLocation;

import java.util.List;

/**
 * Finds the closest points between two Geometries and flags
 * whether a location of one geometry is not in the exterior
 * of a polygon of the other.
 */
public final class GeometryDistance
{
    private Geometry[] inputs;
    /**
     * Best distance found so far; starting at the largest double makes the first measured pair
     * always win.
     */
    private double minDistance = Double.MAX_VALUE;
    /**
     * Scans stop as soon as minDistance drops to this value; at 0.0 that happens only once two
     * measured parts touch or overlap.
     */
    private double terminateDistance = 0.0;
    private PointLocator pointLocator = new PointLocator();
    private GeometryLocation[] closestLocations;
    /**
     * Set only by the polygon phase and never cleared; each instance serves a single call.
     */
    private boolean disjoint = false;

    /**
     * Constructs a GeometryDistance object for {@code g1} and {@code g0}
     */
    private GeometryDistance(Geometry g1, Geometry g0) {
        this(g1, g0, (byte) 0);
    }

    /**
     * Runs once per instance, since a non-null closestLocations marks the work as done. The
     * polygon phase never lowers minDistance, so the full scan below always follows it.
     */
    private void computeDistance(){
        if (closestLocations != null) {
            return;
        }
        this.closestLocations = new GeometryLocation[2];
        computeLineDistances();
        if (minDistance <= terminateDistance) {
            return;
        }
        computeAllDistances();
    }

    /**
     * LinearComponentExtracter also returns polygon rings as lines, so polygon boundaries take
     * part in the line comparisons.
     */
    private void computeAllDistances(){
        GeometryLocation locGeom[] = new GeometryLocation[2];

        List ls0 = LinearComponentExtracter.getLines(inputs[0]);
        List ls1 = LinearComponentExtracter.getLines(inputs[1]);

        List pts0 = PointExtracter.getPoints(inputs[0]);
        List pts1 = PointExtracter.getPoints(inputs[1]);

        lineLinesDistance(ls0, ls1, locGeom);
        recordLocations(locGeom, false);
        if (minDistance <= terminateDistance) {
            return;
        }
        // Clean up for the next distance calculation.
        locGeom[0] = null;
        locGeom[1] = null;

        lineVsPointDistance(ls0, pts1, locGeom);
        recordLocations(locGeom, false);
        if (minDistance <= terminateDistance) {
            return;
        }
        locGeom[0] = null;
        locGeom[1] = null;

        lineVsPointDistance(ls1, pts0, locGeom);
        // This phase measures geometry 1's lines against geometry 0's points, so locGeom holds
        // them in reverse order, and flipping keeps slot 0 for inputs[0]. Clearing locGeom
        // beforehand stops a pair from an earlier phase being recorded swapped.
        recordLocations(locGeom, true);
        if (minDistance <= terminateDistance) {
            return;
        }
        locGeom[0] = null;
        locGeom[1] = null;

        pointPointDistance(pts0, pts1, locGeom);
        recordLocations(locGeom, false);
    }

    /**
     * Here ls1 holds points; locGeom[0] ends up on the line and locGeom[1] on the point.
     */
    private void lineVsPointDistance(List ls0, List ls1, GeometryLocation[] locGeom){
        for (int i = 0; i < ls0.size(); i++) {
            LineString lss = (LineString) ls0.get(i);
            for (int j = 0; j < ls1.size(); j++) {
                Point pts = (Point) ls1.get(j);
                linePointDistance(lss, pts, locGeom);
                if (minDistance <= terminateDistance) {
                    return;
                }
            }
        }
    }

    /**
     * Compares every line of one list with every line of the other, returning as soon as a pair
     * reaches terminateDistance.
     */
    private void lineLinesDistance(List ls0, List ls1, GeometryLocation[] locGeom){
        for (int i = 0; i < ls0.size(); i++) {
            LineString lss0 = (LineString) ls0.get(i);
            for (int j = 0; j < ls1.size(); j++) {
                LineString lss1 = (LineString) ls1.get(j);
                lineLineDistance(lss0, lss1, locGeom);
                if (minDistance <= terminateDistance) {
                    return;
                }
            }
        }
    }

    private void pointPointDistance(List pt0, List pt1, GeometryLocation[] locGeom){
        for (int i = 0; i < pt0.size(); i++) {
            Point p0 = (Point) pt0.get(i);
            for (int j = 0; j < pt1.size(); j++) {
                Point p1 = (Point) pt1.get(j);
                // Euclidean distance in coordinate units, for example (0,0) and (3,4) give 5. It
                // replaces minDistance only if strictly smaller, so ties keep the earlier pair.
                double dist = p0.getCoordinate().distance(p1.getCoordinate());
                if (dist < minDistance) {
                    minDistance = dist;
                    locGeom[0] = new GeometryLocation(p0, 0, p0.getCoordinate());
                    locGeom[1] = new GeometryLocation(p1, 0, p1.getCoordinate());
                }
                if (minDistance <= terminateDistance) {
                    return;
                }
            }
        }
    }

    /**
     * Checks geometry 1's components against geometry 0's polygons, then the reverse; neither pass
     * measures any distance.
     */
    private void computeLineDistances(){
        GeometryLocation locGeom[] = new GeometryLocation[2];
        computePolygonDistance(0 , locGeom);
        if (minDistance <= terminateDistance){
            return;
        }
        computePolygonDistance(1 , locGeom);
    }

    /**
     * Does nothing when the phase found no closer pair, leaving the previous best in place.
     */
    private void recordLocations(GeometryLocation[] locGeom, boolean flip){
        if (locGeom[0] == null){
            return;
        }
        if(flip){
            closestLocations[0] = locGeom[1];
            closestLocations[1] = locGeom[0];
        }else {
            closestLocations[0] = locGeom[0];
            closestLocations[1] = locGeom[1];
        }
    }


    private void computePolygonDistance(int attempt, GeometryLocation[] locGeom){
        int attemptCompliment = 1 - attempt;
        List polys0 = PolygonExtracter.getPolygons(inputs[attempt]);
        if (polys0.size() > 0) {
            // Yields one location per connected component, so each component is tested by a single
            // point rather than by all its vertices.
            List pts1 = ConnectedElementLocationFilter.getLocations(inputs[attemptCompliment]);
            checkLocationsInPolygons(pts1, polys0);
            if (minDistance <= terminateDistance) {
                closestLocations[attemptCompliment] = locGeom[0];
                closestLocations[attempt] = locGeom[1];
            }
        }
    }

    private void lineLineDistance(LineString a, LineString b, GeometryLocation[] locGeom){
        double dist;
        // Bounding-box prefilter: if even the envelopes are farther apart than the best distance,
        // no segment pair can beat it.
        if (a.getEnvelopeInternal().distance(b.getEnvelopeInternal()) > minDistance) {
            return;
        }
        Coordinate[] coor0 = a.getCoordinates();
        Coordinate[] coor1 = b.getCoordinates();

        // Walks consecutive segment pairs; a line with fewer than two coordinates contributes no
        // segment.
        for (int i = 0; i < coor0.length - 1; i++) {
            for (int j = 0; j < coor1.length - 1; j++) {
                dist = CGAlgorithms.distanceLineLine(coor0[i], coor0[i+1],
                        coor1[j], coor1[j+1]);
                if (dist < minDistance) {
                    minDistance = dist;
                    LineSegment seg0 = new LineSegment(coor0[i], coor0[i+1]);
                    LineSegment seg1 = new LineSegment(coor1[j], coor1[j+1]);
                    // The nearest points on both segments are stored together with each segment's
                    // start index.
                    Coordinate[] closestPt = seg0.closestPoints(seg1);
                    locGeom[0] = new GeometryLocation(a, i, closestPt[0]);
                    locGeom[1] = new GeometryLocation(b, j, closestPt[1]);
                }
                if (minDistance <= terminateDistance){
                    return;
                }
            }
        }
    }

    private void linePointDistance(LineString a, Point b, GeometryLocation[] locGeom){
        double dist;
        if (a.getEnvelopeInternal().distance(b.getEnvelopeInternal()) > minDistance) {
            return;
        }

        Coordinate[] coor0 = a.getCoordinates();
        Coordinate coor1 = b.getCoordinate();

        for (int i = 0; i < coor0.length - 1; i++){
            // Distance from the point to segment i; the nearest point on that segment is computed
            // only when it improves the best.
            dist = CGAlgorithms.distancePointLine(coor1, coor0[i], coor0[i+1]);
            if (dist < minDistance) {
                minDistance = dist;
                LineSegment seg0 = new LineSegment(coor0[i], coor0[i+1]);
                Coordinate closestPt = seg0.closestPoint(coor1);
                locGeom[0] = new GeometryLocation(a, i, closestPt);
                locGeom[1] = new GeometryLocation(b, 0, coor1);
            }
            if (minDistance <= terminateDistance) {
                return;
            }
        }
    }

    private void checkPointInPolygon(GeometryLocation pt, Polygon poly) {
        Coordinate coor = pt.getCoordinate();
        int loc = pointLocator.locate(coor, poly);
        // Any locator result other than 2, the exterior value, means inside or on the boundary and
        // sets disjoint. So isDisjoint reports true when a component touches or lies within the
        // other geometry's polygon.
        if ((2 != loc)){
            disjoint = true;
        }
        return;
    }

    private void checkLocationsInPolygons(List pts, List polys0){
        for (int i = 0; i < pts.size(); i++) {
            GeometryLocation pt = (GeometryLocation) pts.get(i);
            for (int j = 0; j < polys0.size(); j++) {
                Polygon poly = (Polygon) polys0.get(j);
                checkPointInPolygon(pt, poly);
                if (minDistance <= terminateDistance) {
                    return;
                }
            }
        }
    }

    /**
     * Stores the geometries in the order given, so index 0 is g1 and index 1 is g0 throughout.
     */
    private GeometryDistance (Geometry g1, Geometry g0, byte b)
    {
        inputs = new Geometry[2];
        inputs[0] = g1;
        inputs[1] = g0;
        terminateDistance = 0.0;
    }

    /**
     * Returns the containment flag described above, but the full distance scan still runs before
     * it is read.
     */
    public static boolean isDisjoint (Geometry g1, Geometry g0)
    {
        GeometryDistance dist = new GeometryDistance(g1, g0);
        dist.computeDistance();
        return dist.disjoint;
    }

    /**
     * Slot 0 lies on g1 and slot 1 on g0. Both slots are filled only if some phase recorded a
     * pair, which needs each geometry to hold a point or a line with at least two coordinates.
     */
    public static Coordinate[] closestPoints(Geometry g1, Geometry g0) {
        GeometryDistance dist = new GeometryDistance(g1, g0);
        dist.computeDistance();
        Coordinate[] inputs = new Coordinate[2];
        inputs[0] = dist.closestLocations[0].getCoordinate();
        inputs[1] = dist.closestLocations[1].getCoordinate();
        return inputs;
    }
}
