// Stand-in for Sceneform 1.x (not served): an element of the AR scene holding a renderable and taking taps.
package com.google.ar.sceneform;

import android.view.MotionEvent;
import android.view.View;

import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.ViewRenderable;

/**
 * An element of the scene. A node with a ViewRenderable shows that view in the ArSceneView; a
 * touch handed to {@link #dispatchTouchEvent} goes to the view's own listeners first and, when
 * they leave it unconsumed, an ACTION_UP calls the tap listener.
 */
public class Node {

    public interface OnTapListener {
        void onTap(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private Renderable renderable;
    private Scene scene;
    private OnTapListener onTapListener;
    private String name = "Node";

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
        if (scene != null) {
            scene.onNodeChanged();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The scene holding this node, or null. */
    public Scene getScene() {
        return scene;
    }

    /** Puts the node into the scene (or takes it out with null). */
    public void setParent(Scene parent) {
        if (parent == scene) {
            return;
        }
        if (scene != null) {
            scene.removeChild(this);
        }
        if (parent != null) {
            parent.addChild(this);
        }
    }

    void attachedTo(Scene scene) {
        this.scene = scene;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.onTapListener = listener;
    }

    public OnTapListener getOnTapListener() {
        return onTapListener;
    }

    /** Hands a touch on this node in; returns whether it was consumed. */
    public boolean dispatchTouchEvent(HitTestResult hitTestResult, MotionEvent motionEvent) {
        boolean consumed = false;
        if (renderable instanceof ViewRenderable) {
            View view = ((ViewRenderable) renderable).getView();
            if (view != null) {
                consumed = view.dispatchTouchEvent(motionEvent);
            }
        }
        if (!consumed) {
            consumed = onTouchEvent(hitTestResult, motionEvent);
        }
        return consumed;
    }

    /** Calls the tap listener on ACTION_UP. */
    public boolean onTouchEvent(HitTestResult hitTestResult, MotionEvent motionEvent) {
        if (onTapListener != null && motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            onTapListener.onTap(hitTestResult != null ? hitTestResult : new HitTestResult(this), motionEvent);
            return true;
        }
        return false;
    }
}
