// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): a captured image and its planes.
package androidx.camera.core;

import java.nio.ByteBuffer;

/** A captured image. JPEG captures have one plane holding the encoded bytes. */
public interface ImageProxy {

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }

    PlaneProxy[] getPlanes();

    void close();
}
