// Stand-in for Sceneform 1.x (not served): which node a touch on the AR scene hit.
package com.google.ar.sceneform;

/** The node a touch hit. Node.dispatchTouchEvent hands the touch to the node's view, which needs nothing more. */
public class HitTestResult {

    public HitTestResult(Node node) {
    }
}
