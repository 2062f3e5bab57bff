// Stand-in for Sceneform 1.x (not served): an element of the AR scene holding a renderable and taking taps.
package com.google.ar.sceneform;

import android.view.MotionEvent;
import android.view.View;

import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;

/**
 * An element of the scene. A node with a ViewRenderable shows that view in the ArSceneView; a
 * touch handed to {@link #dispatchTouchEvent} goes to the view's own listeners.
 */
public class Node {

    private Renderable renderable;
    private Scene scene;

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
        if (scene != null) {
            scene.onNodeChanged();
        }
    }

    /** The scene holding this node, or null. */
    public Scene getScene() {
        return scene;
    }

    void attachedTo(Scene scene) {
        this.scene = scene;
    }

    /** Hands a touch on this node to its view; returns whether it was consumed. */
    public boolean dispatchTouchEvent(HitTestResult hitTestResult, MotionEvent motionEvent) {
        if (renderable instanceof ViewRenderable) {
            View view = ((ViewRenderable) renderable).getView();
            if (view != null) {
                return view.dispatchTouchEvent(motionEvent);
            }
        }
        return false;
    }
}
