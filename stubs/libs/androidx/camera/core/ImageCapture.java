// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): still capture that yields a placeholder JPEG frame.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Still capture. While bound, takePicture hands the listener a placeholder frame: a solid-colour
 * bitmap of the lens, JPEG-encoded into the single plane of the ImageProxy.
 */
public class ImageCapture extends UseCase {

    public enum CaptureMode {
        MAX_QUALITY, MIN_LATENCY
    }

    public enum ImageCaptureError {
        CAPTURE_FAILED, INVALID_CAMERA
    }

    /** Receives the captured image, or the error. Both have empty defaults. */
    public abstract static class OnImageCapturedListener {
        public void onCaptureSuccess(ImageProxy image, int rotationDegrees) {
        }

        public void onError(ImageCaptureError imageCaptureError, String message, Throwable cause) {
        }
    }

    private final CaptureMode captureMode;

    public ImageCapture(ImageCaptureConfig config) {
        super(config.lensFacing, AspectRatio.RATIO_4_3, config.targetRotation);
        this.captureMode = config.captureMode;
    }

    /** Captures on the executor; the listener is called there. */
    public void takePicture(Executor executor, final OnImageCapturedListener listener) {
        final boolean bound = isBound();
        final int rotation = relativeRotationDegrees();
        executor.execute(() -> {
            if (!bound) {
                listener.onError(ImageCaptureError.INVALID_CAMERA, "Not bound to a valid Camera", null);
                return;
            }
            final byte[] jpeg;
            final int[] size = frameSize();
            try {
                Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(placeholderColor());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, captureMode == CaptureMode.MAX_QUALITY ? 95 : 80, out);
                bitmap.recycle();
                jpeg = out.toByteArray();
            } catch (RuntimeException e) {
                listener.onError(ImageCaptureError.CAPTURE_FAILED, "Could not produce the frame", e);
                return;
            }
            listener.onCaptureSuccess(new JpegImage(jpeg), rotation);
        });
    }

    private static final class JpegImage implements ImageProxy {
        private final PlaneProxy[] planes;

        JpegImage(byte[] jpeg) {
            final ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            this.planes = new PlaneProxy[]{() -> buffer};
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes.clone();
        }

        @Override
        public void close() {
            // The JPEG bytes live on the heap: nothing to hand back.
        }
    }
}
