// Stand-in for CameraX camera-core 1.0.0-alpha06 (only later, differently shaped versions are served): video recording that writes a placeholder clip.
package androidx.camera.core;

import android.graphics.Color;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

/**
 * Video recording. Between startRecording and stopRecording the "camera" films a solid-colour
 * placeholder: on stop, an H.264 MP4 of that colour as long as the recording is encoded into the
 * file (on the executor given to startRecording), and the listener is told there. Where no
 * H.264 encoder exists (e.g. on a JVM test host) the file gets a bare MP4 header instead.
 */
public class VideoCapture extends UseCase {

    public enum VideoCaptureError {
        ENCODER_ERROR, MUXER_ERROR, RECORDING_IN_PROGRESS
    }

    public interface OnVideoSavedListener {
        void onVideoSaved(File file);

        void onError(VideoCaptureError videoCaptureError, String message, Throwable cause);
    }

    private static final String TAG = "VideoCapture";
    /** Placeholder frames per second of video; low, so stopping stays quick. */
    private static final int PLACEHOLDER_FPS = 5;

    private final VideoCaptureConfig config;
    private final Object lock = new Object();
    private Recording recording;

    public VideoCapture(VideoCaptureConfig config) {
        super(config.lensFacing, config.targetAspectRatio, config.targetRotation);
        this.config = config;
    }

    /** Starts recording into file; the listener is called on the executor. */
    public void startRecording(File saveLocation, Executor executor, OnVideoSavedListener listener) {
        String problem = null;
        VideoCaptureError error = null;
        synchronized (lock) {
            if (!isBound()) {
                error = VideoCaptureError.ENCODER_ERROR;
                problem = "Not bound to a valid Camera";
            } else if (recording != null) {
                error = VideoCaptureError.RECORDING_IN_PROGRESS;
                problem = "It is still in video recording!";
            } else {
                recording = new Recording(saveLocation, executor, listener, SystemClock.elapsedRealtime(),
                        relativeRotationDegrees());
            }
        }
        if (error != null) {
            final VideoCaptureError e = error;
            final String m = problem;
            executor.execute(() -> listener.onError(e, m, null));
        }
    }

    /** Stops the recording, if any, and writes the clip. */
    public void stopRecording() {
        final Recording r;
        synchronized (lock) {
            r = recording;
            recording = null;
        }
        if (r == null) {
            return;
        }
        // A recording shorter than one second still yields a one-second clip: stopping after 300
        // ms gives 1000 ms, so 5 frames at 5 per second. In CameraX, the clip lasts as long as the
        // recording did.
        final long durationMs = Math.max(1000, SystemClock.elapsedRealtime() - r.startedAt);
        r.executor.execute(() -> {
            try {
                writeClip(r.file, durationMs, r.rotationDegrees);
                r.listener.onVideoSaved(r.file);
            } catch (IOException | RuntimeException e) {
                r.listener.onError(VideoCaptureError.MUXER_ERROR, "Could not write " + r.file, e);
            }
        });
    }

    @Override
    void onUnbind() {
        super.onUnbind();
        stopRecording();
    }

    private void writeClip(File file, long durationMs, int rotationDegrees) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs() && !parent.exists()) {
            throw new IOException("Cannot create " + parent);
        }
        int[] size = frameSize();
        if (config.maxResolution != null) {
            // Keep within the maximum, in multiples of 16 as encoders want.
            size[0] = Math.min(size[0], Math.max(16, config.maxResolution.getWidth() / 16 * 16));
            size[1] = Math.min(size[1], Math.max(16, config.maxResolution.getHeight() / 16 * 16));
        }
        try {
            encodeH264(file, size[0], size[1], durationMs, rotationDegrees);
        } catch (IOException | RuntimeException | LinkageError e) {
            // The listener is still told onVideoSaved for this header-only file. CameraX reports
            // encoder failures through onError instead.
            Log.w(TAG, "No H.264 encoder; writing a bare MP4 header", e);
            writeBareMp4(file);
        }
    }

    private void encodeH264(File file, int width, int height, long durationMs, int rotationDegrees) throws IOException {
        int color = placeholderColor();
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        byte yValue = (byte) Math.round(0.257 * r + 0.504 * g + 0.098 * b + 16);
        byte uValue = (byte) Math.round(-0.148 * r - 0.291 * g + 0.439 * b + 128);
        byte vValue = (byte) Math.round(0.439 * r - 0.368 * g - 0.071 * b + 128);

        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(64_000, Math.min(config.bitRate, 2_000_000)));
        // The clip is encoded at this fixed placeholder rate with one key frame per second.
        // CameraX encodes camera frames at the configured video frame rate instead.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, PLACEHOLDER_FPS);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            // Only a video track is muxed into this file. CameraX's VideoCapture also records a
            // microphone audio track.
            muxer = new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotationDegrees);

            int frames = (int) Math.max(2, durationMs * PLACEHOLDER_FPS / 1000);
            long frameUs = 1_000_000L / PLACEHOLDER_FPS;
            int track = -1;
            int queued = 0;
            boolean inputDone = false;
            boolean outputDone = false;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Wall-clock deadline (SystemClock may be a fake clock on test hosts).
            long deadline = System.nanoTime() + 30_000_000_000L;
            while (!outputDone) {
                if (System.nanoTime() - deadline > 0) {
                    throw new IOException("Encoder timed out");
                }
                if (!inputDone) {
                    int in = encoder.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        boolean last = queued == frames - 1;
                        int bytes = fillFrame(encoder, in, width, height, yValue, uValue, vValue);
                        encoder.queueInputBuffer(in, 0, bytes, queued * frameUs,
                                last ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        queued++;
                        inputDone = last;
                    }
                }
                int out = encoder.dequeueOutputBuffer(info, 10_000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (out >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(out);
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (data != null && info.size > 0 && !config && muxerStarted) {
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                    }
                    encoder.releaseOutputBuffer(out, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } finally {
            try {
                encoder.stop();
            } catch (RuntimeException ignored) {
                // already stopped or never started
            }
            encoder.release();
            if (muxer != null) {
                try {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } finally {
                    muxer.release();
                }
            }
        }
    }

    /** Fills input buffer index with one frame of the colour; returns its size in bytes. */
    private static int fillFrame(MediaCodec encoder, int index, int width, int height, byte y, byte u, byte v) {
        Image image = encoder.getInputImage(index);
        if (image != null) {
            Image.Plane[] planes = image.getPlanes();
            byte[] values = {y, u, v};
            for (int p = 0; p < planes.length && p < 3; p++) {
                int w = p == 0 ? width : width / 2;
                int h = p == 0 ? height : height / 2;
                ByteBuffer buf = planes[p].getBuffer();
                int rowStride = planes[p].getRowStride();
                int pixelStride = planes[p].getPixelStride();
                for (int row = 0; row < h; row++) {
                    for (int col = 0; col < w; col++) {
                        int pos = row * rowStride + col * pixelStride;
                        if (pos < buf.limit()) {
                            buf.put(pos, values[p]);
                        }
                    }
                }
            }
            return width * height * 3 / 2;
        }
        // Planar YUV 4:2:0 when the codec offers no Image view of its input.
        ByteBuffer buf = encoder.getInputBuffer(index);
        int ySize = width * height;
        int cSize = ySize / 4;
        buf.clear();
        for (int i = 0; i < ySize; i++) {
            buf.put(y);
        }
        for (int i = 0; i < cSize; i++) {
            buf.put(u);
        }
        for (int i = 0; i < cSize; i++) {
            buf.put(v);
        }
        return ySize + 2 * cSize;
    }

    /** An ISO base media file with only its file-type box: valid, but without video samples. */
    private static void writeBareMp4(File file) throws IOException {
        byte[] ftyp = {
                0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0x02, 0x00,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'
        };
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
        }
    }

    private static final class Recording {
        final File file;
        final Executor executor;
        final OnVideoSavedListener listener;
        final long startedAt;
        final int rotationDegrees;

        Recording(File file, Executor executor, OnVideoSavedListener listener, long startedAt, int rotationDegrees) {
            this.file = file;
            this.executor = executor;
            this.listener = listener;
            this.startedAt = startedAt;
            this.rotationDegrees = rotationDegrees;
        }
    }
}
