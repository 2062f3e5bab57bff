// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): target aspect ratios.
package androidx.camera.core;

public enum AspectRatio {
    RATIO_4_3, RATIO_16_9
}
