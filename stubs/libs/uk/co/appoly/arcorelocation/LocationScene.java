// Stand-in for ARCore-Location (not served): places location markers into an ArSceneView's scene.
package uk.co.appoly.arcorelocation;

import android.content.Context;

import com.google.ar.sceneform.ArSceneView;
import com.google.ar.sceneform.Node;

import java.util.ArrayList;

/**
 * Places the nodes of {@link #mLocationMarkers} into the ArSceneView's scene on resume and
 * refreshAnchors. There is no geo-anchoring: every marker counts as in view, so its node is put
 * into the scene.
 */
public class LocationScene {

    public ArrayList<LocationMarker> mLocationMarkers = new ArrayList<>();

    private final ArSceneView arSceneView;
    /** Nodes this scene put into the ArSceneView. */
    private final ArrayList<Node> placed = new ArrayList<>();

    public LocationScene(Context context, ArSceneView arSceneView) {
        this.arSceneView = arSceneView;
    }

    public void resume() {
        refreshAnchors();
    }

    /** Without AR frames there is nothing to stop: placed nodes stay in the scene. */
    public void pause() {
    }

    /** Puts every marker's node into the scene and takes out nodes of removed markers. */
    public void refreshAnchors() {
        if (arSceneView == null) {
            return;
        }
        ArrayList<Node> wanted = new ArrayList<>();
        for (LocationMarker marker : mLocationMarkers) {
            if (marker != null && marker.node != null) {
                wanted.add(marker.node);
                if (marker.node.getScene() != arSceneView.getScene()) {
                    arSceneView.getScene().addChild(marker.node);
                }
            }
        }
        for (Node node : arSceneView.getScene().getChildren()) {
            if (!wanted.contains(node) && placed.contains(node)) {
                arSceneView.getScene().removeChild(node);
            }
        }
        placed.clear();
        placed.addAll(wanted);
    }
}
