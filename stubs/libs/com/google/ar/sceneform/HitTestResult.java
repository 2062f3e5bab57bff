// Stand-in for Sceneform 1.x (not served): which node a touch on the AR scene hit.
package com.google.ar.sceneform;

/** The node a touch hit, or none. */
public class HitTestResult {

    private final Node node;

    public HitTestResult(Node node) {
        this.node = node;
    }

    /** The node hit, or null. */
    public Node getNode() {
        return node;
    }
}
