// Stand-in for ARCore-Location (not served): a node pinned to a geographic position.
package uk.co.appoly.arcorelocation;

import com.google.ar.sceneform.Node;

/** A node to show at a longitude/latitude. */
public class LocationMarker {

    public double longitude;
    public double latitude;
    public Node node;

    public LocationMarker(double longitude, double latitude, Node node) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.node = node;
    }

    public Node getNode() {
        return node;
    }
}
