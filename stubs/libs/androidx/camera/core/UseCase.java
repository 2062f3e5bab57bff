// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): base of Preview, ImageCapture and VideoCapture.
package androidx.camera.core;

import android.view.Surface;

/** A camera use case; it works while bound to a lifecycle with CameraX.bindToLifecycle. */
public abstract class UseCase {

    private final CameraX.LensFacing lensFacing;
    private final AspectRatio targetAspectRatio;
    private volatile int targetRotation;
    private volatile boolean bound;

    UseCase(CameraX.LensFacing lensFacing, AspectRatio targetAspectRatio, int targetRotation) {
        this.lensFacing = lensFacing == null ? CameraX.LensFacing.BACK : lensFacing;
        this.targetAspectRatio = targetAspectRatio == null ? AspectRatio.RATIO_4_3 : targetAspectRatio;
        this.targetRotation = targetRotation;
    }

    /** One of Surface.ROTATION_0/90/180/270: the orientation the output is meant for. */
    public void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    boolean isBound() {
        return bound;
    }

    void onBind() {
        bound = true;
    }

    void onUnbind() {
        bound = false;
    }

    /** Degrees the sensor image must be turned clockwise to appear upright at the target rotation. */
    int relativeRotationDegrees() {
        int display;
        switch (targetRotation) {
            case Surface.ROTATION_90: display = 90; break;
            case Surface.ROTATION_180: display = 180; break;
            case Surface.ROTATION_270: display = 270; break;
            default: display = 0; break;
        }
        // Usual mounting: back sensor at 90 degrees, front sensor at 270 degrees.
        return lensFacing == CameraX.LensFacing.FRONT ? (270 + display) % 360 : (90 - display + 360) % 360;
    }

    /** Width and height of the placeholder frames for this use case's aspect ratio (landscape). */
    int[] frameSize() {
        return targetAspectRatio == AspectRatio.RATIO_16_9 ? new int[]{640, 368} : new int[]{640, 480};
    }

    /** The solid colour of the placeholder frames of this lens. */
    int placeholderColor() {
        return lensFacing == CameraX.LensFacing.FRONT ? 0xFF8D6E63 : 0xFF607D8B;
    }
}
