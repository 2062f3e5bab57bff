// Stand-in for Sceneform 1.x (not served): the nodes an ArSceneView shows.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The nodes of an ArSceneView. */
public class Scene {

    private final ArSceneView view;
    private final List<Node> children = new ArrayList<>();

    Scene(ArSceneView view) {
        this.view = view;
    }

    public void addChild(Node node) {
        // A null node is silently ignored here, whereas Sceneform's addChild rejects null with an
        // exception.
        if (node == null || children.contains(node)) {
            return;
        }
        if (node.getScene() != null && node.getScene() != this) {
            node.getScene().removeChild(node);
        }
        children.add(node);
        node.attachedTo(this);
        view.refreshNodes();
    }

    public void removeChild(Node node) {
        if (children.remove(node)) {
            node.attachedTo(null);
            view.refreshNodes();
        }
    }

    public List<Node> getChildren() {
        return Collections.unmodifiableList(new ArrayList<>(children));
    }

    void onNodeChanged() {
        view.refreshNodes();
    }
}
