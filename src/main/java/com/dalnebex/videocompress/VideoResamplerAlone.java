/*
 * start() runs the stages in a fixed order. It takes the first audio format found among the clips
 * and configures the AVC encoder. For each clip, resampleVideo decodes frames, Frame.read turns
 * them into I420 bytes, scale resizes them and encodeFrame queues them. Meanwhile drainEncoder
 * moves encoder output into the muxer. The muxer starts only when the encoder first yields its
 * format or a sample, since all tracks must be added before that. copyAudio then writes audio at
 * each clip's recorded start. The fields carry state between these calls and are reset at the top
 * of each start().
 */
package com.dalnebex.videocompress;

import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Re-encodes one or more video clips, one after the other, into a single H.264 MP4 of the output
 * resolution. Each decoded frame is scaled (nearest pixel, in YUV 4:2:0) and encoded again with the
 * platform codecs; the audio samples of the clips are copied unchanged behind their clip's video.
 * start() does the whole job on the calling thread and throws when it cannot.
 */
public class VideoResamplerAlone {

    /**
     * Each dequeue waits up to 10 ms, so every waiting loop gets back to checkDeadline between
     * attempts.
     */
    private static final long TIMEOUT_US = 10_000;
    /** Wall-clock limit of one start(), so a stalled codec cannot hang the caller for ever. */
    private static final long MAX_NANOS = 10L * 60 * 1_000_000_000L;

    private final List<SamplerClipAlone> clips = new ArrayList<>();
    private Uri output;
    private int outWidth = ResolutionAlone.RESOLUTION_720P.getWidth();
    private int outHeight = ResolutionAlone.RESOLUTION_720P.getHeight();
    /**
     * frameRate also sets the length given to each clip's last frame, and so where the next clip
     * starts.
     */
    private int bitRate = 1_500_000;
    private int frameRate = 30;
    private int iFrameInterval = 1;

    // Per start(): the encoder, the muxer and what has been written.
    private MediaCodec encoder;
    private MediaFormat encoderFormat;
    private MediaMuxer muxer;
    private MediaFormat audioFormat;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted;
    private long lastVideoUs = -1;
    private long lastAudioUs = -1;
    /**
     * Set once per start(); every waiting loop calls checkDeadline, which throws once it has
     * passed, ending start() through its cleanup.
     */
    private long deadline;

    public void addSamplerClip(SamplerClipAlone clip) {
        clips.add(clip);
    }

    /** Where the MP4 goes: a file:// uri or a plain path. */
    public void setOutput(Uri output) {
        this.output = output;
    }

    /** Output size in pixels; odd values are rounded down to even ones, as encoders need. */
    public void setOutputResolution(int width, int height) {
        // & ~1 clears the lowest bit: 1081 becomes 1080. 1, 0 and negative values all end at the
        // floor of 2.
        outWidth = Math.max(2, width & ~1);
        outHeight = Math.max(2, height & ~1);
    }

    public void start() throws IOException {
        if (output == null || clips.isEmpty()) {
            throw new IllegalStateException("Add a clip and set the output first");
        }
        // No scheme or "file" gives the uri's path; any other uri is used as a literal path
        // string.
        File outFile = new File(output.getScheme() == null || "file".equals(output.getScheme()) ? output.getPath() : output.toString());
        File parent = outFile.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        deadline = System.nanoTime() + MAX_NANOS;
        // These fields outlive a run, so they are reset before each one.
        videoTrack = -1;
        audioTrack = -1;
        muxerStarted = false;
        lastVideoUs = -1;
        lastAudioUs = -1;
        audioFormat = null;
        // Only the first clip with an audio track supplies the format. Once one is found, later
        // clips are not opened here.
        for (SamplerClipAlone clip : clips) {
            if (audioFormat == null) {
                audioFormat = trackFormat(clip, "audio/");
            }
        }
        encoderFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
        // Flexible YUV lets the encoder hand out an Image per input buffer, which encodeFrame
        // prefers over the raw buffer.
        encoderFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        encoderFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        encoderFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        encoderFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        // The muxer opens the output file here, which is why every later failure path deletes
        // outFile.
        muxer = new MediaMuxer(outFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        try {
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        } catch (IOException | RuntimeException e) {
            muxer.release();
            outFile.delete();
            throw e;
        }
        boolean done = false;
        try {
            encoder.configure(encoderFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            // clipStarts records where each clip's video begins on the output timeline, so
            // copyAudio can shift that clip's audio to match. A first clip ending at 5 s starts
            // the second clip's frames and audio at 5 s.
            List<Long> clipStarts = new ArrayList<>();
            long offsetUs = 0;
            for (SamplerClipAlone clip : clips) {
                clipStarts.add(offsetUs);
                offsetUs = resampleVideo(clip, offsetUs);
            }
            // All clips share one encoder, so a single end of stream is queued after the last
            // clip. Draining with true then waits for the encoder's final buffer.
            queueEndOfStream();
            drainEncoder(true);
            // With neither a format nor a sample from the encoder, the muxer never started and
            // there is nothing to finish.
            if (!muxerStarted) {
                throw new IOException("No video frame could be encoded");
            }
            // audioTrack is set only when startMuxer added an audio format. Clips without audio
            // return early inside copyAudio.
            if (audioTrack >= 0) {
                for (int i = 0; i < clips.size(); i++) {
                    copyAudio(clips.get(i), clipStarts.get(i));
                }
            }
            // done is set only after stop succeeds, so a failing stop still deletes the file.
            muxer.stop();
            done = true;
        } finally {
            try {
                // Errors while cleaning up are swallowed so they cannot replace the exception that
                // brought start() here.
                encoder.stop();
            } catch (RuntimeException ignored) {
                // never started or already failed
            }
            encoder.release();
            try {
                // A started muxer is stopped before release on the failure path; one that never
                // started is only released.
                if (muxerStarted && !done) {
                    muxer.stop();
                }
            } catch (RuntimeException ignored) {
                // the output is dropped anyway
            }
            muxer.release();
            if (!done) {
                outFile.delete();
            }
        }
    }

    /** Decodes the clip's video, feeds the scaled frames to the encoder; returns the next clip's start. */
    private long resampleVideo(SamplerClipAlone clip, long offsetUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(clip.getPath());
            int track = findTrack(extractor, "video/");
            if (track < 0) {
                throw new IOException("No video track in " + clip.getUri());
            }
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            // The frame size starts from the container's format and is replaced when the decoder
            // reports its output format.
            Frame frame = new Frame(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
            // Asking the decoder for flexible YUV lets Frame.read take its output as an Image,
            // with the raw buffer as fallback.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, null, null, 0);
            decoder.start();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            long frameUs = 1_000_000L / frameRate;
            long clipEndUs = offsetUs;
            while (true) {
                checkDeadline();
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(in);
                        // readSampleData gives -1 once the track has no samples left, and a
                        // missing input buffer is treated the same way. Both queue the
                        // end-of-stream flag.
                        int size = buffer == null ? -1 : extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, Math.max(0, extractor.getSampleTime()), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    frame.update(decoder.getOutputFormat());
                } else if (out >= 0) {
                    // The end-of-stream buffer can still carry a frame, so it is encoded before
                    // the loop breaks.
                    boolean last = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    if (info.size > 0) {
                        byte[] i420 = frame.read(decoder, out, info);
                        // Times must rise within the output, whatever the source says.
                        long time = Math.max(offsetUs + info.presentationTimeUs, lastVideoUs + 1);
                        encodeFrame(scale(i420, frame.width, frame.height, outWidth, outHeight), time);
                        lastVideoUs = time;
                        // The clip ends one frame after its last frame: at 30 fps frameUs is 33
                        // 333 µs. A last frame at 4 966 667 µs gives 5 000 000 µs as the next
                        // clip's offset.
                        clipEndUs = time + frameUs;
                    }
                    decoder.releaseOutputBuffer(out, false);
                    if (last) {
                        break;
                    }
                }
                // Draining between frames keeps encoder output moving so its input buffers free
                // up; with false it returns as soon as nothing is ready.
                drainEncoder(false);
            }
            return clipEndUs;
        } finally {
            // decoder stays null if creation failed, so only a created decoder is stopped and
            // released; the extractor is always released.
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (RuntimeException ignored) {
                    // never started
                }
                decoder.release();
            }
            extractor.release();
        }
    }

    private void encodeFrame(byte[] i420, long timeUs) {
        while (true) {
            checkDeadline();
            // The encoder is drained while no input buffer is free, so output frees up input
            // buffers.
            int in = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                Image image = inputImage(in);
                int size;
                if (image != null) {
                    writeImage(image, i420, outWidth, outHeight);
                    // With an Image the full I420 length is reported as the queued size, while the
                    // data itself went into the image planes.
                    size = i420.length;
                } else {
                    ByteBuffer buffer = encoder.getInputBuffer(in);
                    buffer.clear();
                    // The raw path copies the I420 bytes as they are, at most as many as fit in
                    // the buffer.
                    size = Math.min(buffer.remaining(), i420.length);
                    buffer.put(i420, 0, size);
                }
                encoder.queueInputBuffer(in, 0, size, timeUs, 0);
                return;
            }
            drainEncoder(false);
        }
    }

    private void queueEndOfStream() {
        while (true) {
            checkDeadline();
            int in = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                // The end-of-stream time sits 1 µs past the last frame so times keep rising. With
                // no frame lastVideoUs is -1, and the time is 0.
                encoder.queueInputBuffer(in, 0, 0, Math.max(0, lastVideoUs + 1), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                return;
            }
            drainEncoder(false);
        }
    }

    /** Moves encoded samples to the muxer; with endOfStream, until the encoder reports its end. */
    private void drainEncoder(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            checkDeadline();
            // Without endOfStream the poll does not wait. At the end it waits 10 ms per try, and
            // INFO_TRY_AGAIN_LATER keeps looping until the end flag or the deadline.
            int out = encoder.dequeueOutputBuffer(info, endOfStream ? TIMEOUT_US : 0);
            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    return;
                }
            } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Either a format change or the first real sample may arrive first, so both try to
                // start the muxer; startMuxer ignores every call after the first.
                startMuxer(outputFormatOf(encoder, encoderFormat));
            } else if (out >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(out);
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Codec-config buffers are not written as samples; the muxer takes that data from
                // the track format.
                if (data != null && info.size > 0 && !config) {
                    startMuxer(outputFormatOf(encoder, encoderFormat));
                    // The muxer reads from position to limit, so the window is narrowed to this
                    // sample's bytes.
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(videoTrack, data, info);
                }
                encoder.releaseOutputBuffer(out, false);
                // The end flag is checked after the write, so a final buffer that also carries
                // data is kept.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void startMuxer(MediaFormat videoFormat) {
        if (muxerStarted) {
            return;
        }
        // Tracks can only be added before start(), so the audio track is added here with the video
        // one although audio samples come later.
        videoTrack = muxer.addTrack(videoFormat);
        if (audioFormat != null) {
            audioTrack = muxer.addTrack(audioFormat);
        }
        muxer.start();
        muxerStarted = true;
    }

    /** Copies the clip's first audio track, its times moved by startUs. */
    private void copyAudio(SamplerClipAlone clip, long startUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(clip.getPath());
            int track = findTrack(extractor, "audio/");
            if (track < 0) {
                return;
            }
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            // The buffer fits the largest sample the source declares, at least 64 KiB, or 256 KiB
            // when no size is given.
            int capacity = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? Math.max(64 * 1024, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)) : 256 * 1024;
            ByteBuffer buffer = ByteBuffer.allocate(capacity);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // last starts from the previous clip's final audio time. If a clip's audio runs 200 ms
            // past its video, the next clip's first samples move to just after it rather than back
            // in time.
            long last = lastAudioUs;
            while (true) {
                checkDeadline();
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = Math.max(startUs + Math.max(0, extractor.getSampleTime()), last + 1);
                // Only the sync flag is carried over, as the key-frame flag of the written sample.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(audioTrack, buffer, info);
                last = info.presentationTimeUs;
                lastAudioUs = last;
                extractor.advance();
            }
        } finally {
            extractor.release();
        }
    }

    private Image inputImage(int index) {
        try {
            // An encoder that gives no image, or a platform without the method, yields null, and
            // encodeFrame writes the raw buffer instead.
            return encoder.getInputImage(index);
        } catch (RuntimeException | LinkageError e) {
            return null;
        }
    }

    private void checkDeadline() {
        // Comparing the difference rather than the two values keeps the check right if nanoTime
        // wraps.
        if (System.nanoTime() - deadline > 0) {
            throw new IllegalStateException("Resampling timed out");
        }
    }

    private static MediaFormat trackFormat(SamplerClipAlone clip, String mimePrefix) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(clip.getPath());
            int track = findTrack(extractor, mimePrefix);
            // Null when the clip has no such track; the extractor is released either way.
            return track < 0 ? null : extractor.getTrackFormat(track);
        } finally {
            extractor.release();
        }
    }

    /**
     * Returns the first track whose mime starts with the prefix, as "video/avc" does for "video/",
     * or -1 when none does.
     */
    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    private static MediaFormat outputFormatOf(MediaCodec codec, MediaFormat fallback) {
        try {
            MediaFormat format = codec.getOutputFormat();
            // The reported format is used when it names a mime type. Otherwise, or when asking
            // throws, the configured encoder format is used instead.
            return format != null && format.containsKey(MediaFormat.KEY_MIME) ? format : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Nearest-pixel scaling of a planar YUV 4:2:0 (I420) frame. */
    static byte[] scale(byte[] src, int srcW, int srcH, int dstW, int dstH) {
        if (srcW == dstW && srcH == dstH) {
            // With equal sizes the source array itself is returned.
            return src;
        }
        // I420 takes 1.5 bytes per pixel: one full luma plane, then two quarter-size chroma
        // planes. 1280 by 720 gives 921 600 + 2 × 230 400 = 1 382 400 bytes.
        byte[] dst = new byte[dstW * dstH * 3 / 2];
        scalePlane(src, 0, srcW, srcH, dst, 0, dstW, dstH);
        int srcLuma = srcW * srcH;
        int dstLuma = dstW * dstH;
        int srcChroma = (srcW / 2) * (srcH / 2);
        int dstChroma = (dstW / 2) * (dstH / 2);
        scalePlane(src, srcLuma, srcW / 2, srcH / 2, dst, dstLuma, dstW / 2, dstH / 2);
        scalePlane(src, srcLuma + srcChroma, srcW / 2, srcH / 2, dst, dstLuma + dstChroma, dstW / 2, dstH / 2);
        return dst;
    }

    private static void scalePlane(byte[] src, int srcOffset, int srcW, int srcH, byte[] dst, int dstOffset, int dstW, int dstH) {
        if (srcW <= 0 || srcH <= 0) {
            return;
        }
        for (int y = 0; y < dstH; y++) {
            // Each output row reads source row y × srcH / dstH, rounded down: from 1080 rows to
            // 720, row 1 reads 1 and row 2 reads 3. The min keeps the index inside the plane.
            int sy = Math.min(srcH - 1, y * srcH / dstH);
            for (int x = 0; x < dstW; x++) {
                int sx = Math.min(srcW - 1, x * srcW / dstW);
                dst[dstOffset + y * dstW + x] = src[srcOffset + sy * srcW + sx];
            }
        }
    }

    /** Writes an I420 frame into a codec input image (any plane layout). */
    private static void writeImage(Image image, byte[] i420, int width, int height) {
        Image.Plane[] planes = image.getPlanes();
        int offset = 0;
        // Each plane is written with its own row and pixel strides, so the loop fills planar and
        // interleaved chroma alike. Positions past the buffer limit are skipped.
        for (int p = 0; p < 3 && p < planes.length; p++) {
            // Planes 1 and 2 are chroma at half width and height, in the I420 order U then V.
            int w = p == 0 ? width : width / 2;
            int h = p == 0 ? height : height / 2;
            ByteBuffer buffer = planes[p].getBuffer();
            int rowStride = planes[p].getRowStride();
            int pixelStride = planes[p].getPixelStride();
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int pos = row * rowStride + col * pixelStride;
                    if (pos < buffer.limit()) {
                        buffer.put(pos, i420[offset + row * w + col]);
                    }
                }
            }
            offset += w * h;
        }
    }

    /** Size and memory layout of the decoder's frames, read into I420. */
    private static final class Frame {
        int width;
        int height;
        int stride;
        int sliceHeight;
        int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
        Rect crop;

        Frame(int width, int height) {
            // Width and height are rounded down to even so the half-size chroma planes divide
            // evenly. Stride and slice height keep the unrounded values until the decoder reports
            // its own.
            this.width = width & ~1;
            this.height = height & ~1;
            this.stride = width;
            this.sliceHeight = height;
        }

        void update(MediaFormat format) {
            if (format == null) {
                return;
            }
            int w = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : width;
            int h = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : height;
            if (format.containsKey("crop-right") && format.containsKey("crop-bottom")) {
                int left = format.containsKey("crop-left") ? format.getInteger("crop-left") : 0;
                int top = format.containsKey("crop-top") ? format.getInteger("crop-top") : 0;
                // The crop keys give inclusive right and bottom edges, hence + 1: crop-right 1919
                // and crop-bottom 1079 give a 1920 by 1080 frame.
                crop = new Rect(left, top, format.getInteger("crop-right") + 1, format.getInteger("crop-bottom") + 1);
                width = crop.width() & ~1;
                height = crop.height() & ~1;
            } else {
                crop = null;
                width = w & ~1;
                height = h & ~1;
            }
            // Without stride or slice-height keys the buffer is read as tightly packed at the
            // format's full width and height.
            stride = format.containsKey(MediaFormat.KEY_STRIDE) ? format.getInteger(MediaFormat.KEY_STRIDE) : w;
            sliceHeight = format.containsKey(MediaFormat.KEY_SLICE_HEIGHT) ? format.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : h;
            if (format.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                colorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
            }
        }

        byte[] read(MediaCodec decoder, int index, MediaCodec.BufferInfo info) {
            // The result is always tightly packed I420 of the even-rounded size.
            byte[] out = new byte[width * height * 3 / 2];
            Image image = null;
            try {
                image = decoder.getOutputImage(index);
            } catch (RuntimeException | LinkageError e) {
                // no image view of this buffer
            }
            if (image != null) {
                Rect r = image.getCropRect();
                int offset = 0;
                Image.Plane[] planes = image.getPlanes();
                for (int p = 0; p < 3; p++) {
                    int w = p == 0 ? width : width / 2;
                    int h = p == 0 ? height : height / 2;
                    // Chroma planes are half size, so the crop origin is halved for them too.
                    int x0 = p == 0 ? r.left : r.left / 2;
                    int y0 = p == 0 ? r.top : r.top / 2;
                    ByteBuffer buffer = planes[p].getBuffer();
                    int rowStride = planes[p].getRowStride();
                    int pixelStride = planes[p].getPixelStride();
                    for (int row = 0; row < h; row++) {
                        for (int col = 0; col < w; col++) {
                            int pos = (y0 + row) * rowStride + (x0 + col) * pixelStride;
                            // Positions past the buffer limit read as 128, the middle of the byte
                            // range.
                            out[offset + row * w + col] = pos < buffer.limit() ? buffer.get(pos) : (byte) 128;
                        }
                    }
                    offset += w * h;
                }
                // The image is closed here, before resampleVideo releases the output buffer.
                image.close();
                return out;
            }
            ByteBuffer buffer = decoder.getOutputBuffer(index);
            byte[] raw = new byte[info.size];
            buffer.position(info.offset);
            buffer.get(raw, 0, Math.min(info.size, buffer.remaining()));
            int x0 = crop == null ? 0 : crop.left;
            int y0 = crop == null ? 0 : crop.top;
            // Chroma begins after a luma area of stride × sliceHeight bytes, which exceeds width ×
            // height when the decoder pads rows or lines.
            int lumaSize = stride * sliceHeight;
            boolean semiPlanar = colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                    || colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar;
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    int pos = (y0 + row) * stride + x0 + col;
                    out[row * width + col] = pos < raw.length ? raw[pos] : 0;
                }
            }
            int cw = width / 2;
            int ch = height / 2;
            int uOut = width * height;
            int vOut = uOut + cw * ch;
            for (int row = 0; row < ch; row++) {
                for (int col = 0; col < cw; col++) {
                    int u;
                    int v;
                    if (semiPlanar) {
                        // Semi-planar chroma interleaves U and V in one plane with the luma
                        // stride, so each chroma column takes two bytes, U then V.
                        u = lumaSize + (y0 / 2 + row) * stride + (x0 / 2 + col) * 2;
                        v = u + 1;
                    } else {
                        // Planar chroma rows use half the stride, and V starts one chroma plane
                        // after U. For stride 1920 and slice height 1088 that is 960 × 544 = 522
                        // 240 bytes.
                        u = lumaSize + (y0 / 2 + row) * (stride / 2) + x0 / 2 + col;
                        v = u + (stride / 2) * (sliceHeight / 2);
                    }
                    out[uOut + row * cw + col] = u < raw.length ? raw[u] : (byte) 128;
                    out[vOut + row * cw + col] = v < raw.length ? raw[v] : (byte) 128;
                }
            }
            return out;
        }
    }
}
