// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): the viewfinder use case.
package androidx.camera.core;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

/**
 * Viewfinder. Once bound, the output listener receives a SurfaceTexture (on the main thread) that
 * shows a solid-colour placeholder frame of the selected lens.
 */
public class Preview extends UseCase {

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    /** What the viewfinder draws into. */
    public abstract static class PreviewOutput {
        public abstract SurfaceTexture getSurfaceTexture();

        public abstract Size getTextureSize();

        public abstract int getRotationDegrees();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnPreviewOutputUpdateListener listener;
    private SurfaceTexture surfaceTexture;

    public Preview(PreviewConfig config) {
        super(config.getLensFacing(), config.getTargetAspectRatio(), config.getTargetRotation());
    }

    /** Listener for the preview output; it is told at once if the preview is already bound. */
    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
        if (listener != null && isBound()) {
            mainHandler.post(this::publishOutput);
        }
    }

    @Override
    void onBind() {
        super.onBind();
        mainHandler.post(this::publishOutput);
    }

    @Override
    void onUnbind() {
        super.onUnbind();
        mainHandler.post(() -> {
            if (surfaceTexture != null && !isBound()) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        });
    }

    private void publishOutput() {
        final OnPreviewOutputUpdateListener l = listener;
        if (l == null || !isBound()) {
            return;
        }
        // The texture size is fixed at 640x480, or 640x368 for 16:9, rather than a resolution
        // CameraX picks from the camera's output sizes.
        final int[] size = frameSize();
        try {
            if (surfaceTexture == null) {
                surfaceTexture = Build.VERSION.SDK_INT >= 26 ? new SurfaceTexture(false) : new SurfaceTexture(0);
                surfaceTexture.setDefaultBufferSize(size[0], size[1]);
            }
        } catch (RuntimeException | LinkageError e) {
            Log.w("Preview", "No SurfaceTexture available for the preview", e);
            return;
        }
        final SurfaceTexture texture = surfaceTexture;
        // This rotation assumes the usual sensor mounting, where CameraX reads the sensor
        // orientation from the device.
        final int rotation = relativeRotationDegrees();
        l.onUpdated(new PreviewOutput() {
            @Override
            public SurfaceTexture getSurfaceTexture() {
                return texture;
            }

            @Override
            public Size getTextureSize() {
                return new Size(size[0], size[1]);
            }

            @Override
            public int getRotationDegrees() {
                return rotation;
            }
        });
        // One still frame is drawn per publish. CameraX keeps streaming camera frames into the
        // texture.
        drawPlaceholder(texture);
    }

    private void drawPlaceholder(SurfaceTexture texture) {
        Surface surface = null;
        try {
            surface = new Surface(texture);
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawColor(placeholderColor());
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException | LinkageError e) {
            Log.w("Preview", "Could not draw the placeholder frame", e);
        } finally {
            if (surface != null) {
                surface.release();
            }
        }
    }
}
