// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): no camera for a lens facing.
package androidx.camera.core;

public class CameraInfoUnavailableException extends Exception {
    public CameraInfoUnavailableException(String message) {
        super(message);
    }
}
