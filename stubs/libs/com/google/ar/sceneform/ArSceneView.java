// Stand-in for Sceneform 1.x (not served): the AR view; holds the ARCore session and shows the scene's view nodes.
package com.google.ar.sceneform;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ar.core.Session;
import com.google.ar.core.exceptions.CameraNotAvailableException;
import com.google.ar.sceneform.rendering.ViewRenderable;

import java.util.ArrayList;
import java.util.List;

/**
 * The AR view. It holds the ARCore session the app sets up (resume/pause/close go to it) and,
 * while resumed, shows the views of the scene's ViewRenderable nodes centred on a dark
 * background, standing in for the camera image. There is no 3D rendering.
 */
public class ArSceneView extends FrameLayout {

    private final Scene scene = new Scene(this);
    private final List<View> shownViews = new ArrayList<>();
    private Session session;
    private boolean resumed;

    public ArSceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(24, 24, 24));
    }

    public Session getSession() {
        return session;
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Scene getScene() {
        return scene;
    }

    /** Resumes the session, if any, and shows the scene. */
    public void resume() throws CameraNotAvailableException {
        if (session != null) {
            session.resume();
        }
        resumed = true;
        refreshNodes();
    }

    public void pause() {
        if (session != null) {
            session.pause();
        }
        resumed = false;
        refreshNodes();
    }

    /** Pauses and closes the session; the view shows nothing afterwards. */
    public void destroy() {
        pause();
        if (session != null) {
            session.close();
            session = null;
        }
    }

    void refreshNodes() {
        for (View v : shownViews) {
            removeView(v);
        }
        shownViews.clear();
        if (!resumed) {
            return;
        }
        for (Node node : scene.getChildren()) {
            if (node.getRenderable() instanceof ViewRenderable) {
                View v = ((ViewRenderable) node.getRenderable()).getView();
                if (v != null && v.getParent() == null) {
                    addView(v, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    shownViews.add(v);
                }
            }
        }
    }
}
