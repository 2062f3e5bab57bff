// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): a captured image and its planes.
package androidx.camera.core;

import java.nio.ByteBuffer;

/** A captured image. JPEG captures have one plane holding the encoded bytes. */
public interface ImageProxy extends AutoCloseable {

    interface PlaneProxy {
        int getRowStride();

        int getPixelStride();

        ByteBuffer getBuffer();
    }

    /** android.graphics.ImageFormat constant, JPEG for captures. */
    int getFormat();

    int getWidth();

    int getHeight();

    long getTimestamp();

    PlaneProxy[] getPlanes();

    @Override
    void close();
}
