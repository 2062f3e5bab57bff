// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): settings of a VideoCapture.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

public final class VideoCaptureConfig {

    public static final class Builder {
        private CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
        private AspectRatio targetAspectRatio = AspectRatio.RATIO_4_3;
        private int targetRotation = Surface.ROTATION_0;
        private Size maxResolution;
        private int bitRate = 8 * 1024 * 1024;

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

        public Builder setMaxResolution(Size resolution) {
            this.maxResolution = resolution;
            return this;
        }

        /** Not kept: the placeholder clip has its own low frame rate (see VideoCapture). */
        public Builder setVideoFrameRate(int frameRate) {
            return this;
        }

        /**
         * When encoding, VideoCapture clamps this to between 64,000 and 2,000,000 bits per second.
         * CameraX hands the configured bit rate to the encoder unchanged.
         */
        public Builder setBitRate(int bitRate) {
            this.bitRate = bitRate;
            return this;
        }

        public VideoCaptureConfig build() {
            return new VideoCaptureConfig(this);
        }
    }

    final CameraX.LensFacing lensFacing;
    final AspectRatio targetAspectRatio;
    final int targetRotation;
    final Size maxResolution;
    final int bitRate;

    VideoCaptureConfig(Builder b) {
        this.lensFacing = b.lensFacing;
        this.targetAspectRatio = b.targetAspectRatio;
        this.targetRotation = b.targetRotation;
        this.maxResolution = b.maxResolution;
        this.bitRate = b.bitRate;
    }
}
