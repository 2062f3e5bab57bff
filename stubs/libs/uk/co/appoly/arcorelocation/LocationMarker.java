// Stand-in for ARCore-Location (not served): a node pinned to a geographic position.
package uk.co.appoly.arcorelocation;

import com.google.ar.sceneform.Node;

/** A node to show at a longitude/latitude; LocationScene does no geo-anchoring, so the position is not kept. */
public class LocationMarker {

    public Node node;

    public LocationMarker(double longitude, double latitude, Node node) {
        this.node = node;
    }
}
