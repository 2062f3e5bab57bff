// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): settings of a Preview.
package androidx.camera.core;

import android.view.Surface;

/**
 * Builder keeps lens facing, target aspect ratio and rotation, defaulting to the back lens, 4:3
 * and ROTATION_0; build() hands them to final fields that the getters return unchanged.
 */
public final class PreviewConfig {

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private AspectRatio targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation = Surface.ROTATION_0;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetAspectRatio(AspectRatio aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(lensFacing, targetAspectRatio, targetRotation);
        }
    }

    private final CameraX.LensFacing lensFacing;
    private final AspectRatio targetAspectRatio;
    private final int targetRotation;

    PreviewConfig(CameraX.LensFacing lensFacing, AspectRatio targetAspectRatio, int targetRotation) {
        this.lensFacing = lensFacing;
        this.targetAspectRatio = targetAspectRatio;
        this.targetRotation = targetRotation;
    }

    public CameraX.LensFacing getLensFacing() {
        return lensFacing;
    }

    public AspectRatio getTargetAspectRatio() {
        return targetAspectRatio;
    }

    public int getTargetRotation() {
        return targetRotation;
    }
}
