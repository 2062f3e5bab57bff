// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): settings of an ImageCapture.
package androidx.camera.core;

import android.view.Surface;

/**
 * Builder keeps lens facing, target rotation and capture mode, defaulting to the back lens,
 * ROTATION_0 and MIN_LATENCY; build() copies them into final fields read only within the package.
 */
public final class ImageCaptureConfig {

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private int targetRotation = Surface.ROTATION_0;
        private ImageCapture.CaptureMode captureMode = ImageCapture.CaptureMode.MIN_LATENCY;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig(this);
        }
    }

    final CameraX.LensFacing lensFacing;
    final int targetRotation;
    final ImageCapture.CaptureMode captureMode;

    ImageCaptureConfig(Builder b) {
        this.lensFacing = b.lensFacing;
        this.targetRotation = b.targetRotation;
        this.captureMode = b.captureMode;
    }
}
