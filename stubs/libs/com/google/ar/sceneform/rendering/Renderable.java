// Stand-in for Sceneform 1.x (not served): something a Node shows in the AR scene.
package com.google.ar.sceneform.rendering;

/** What a node shows. */
public abstract class Renderable {
    Renderable() {
    }
}
