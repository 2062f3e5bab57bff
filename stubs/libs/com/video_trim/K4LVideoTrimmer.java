// Stand-in for the K4LVideoTrimmer library (not served): a video preview with a start slider and save/cancel that trims (or copies) into the destination folder.
package com.video_trim;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.video_trim.interfaces.OnK4LVideoListener;
import com.video_trim.interfaces.OnTrimVideoListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plays the video (tap to play/pause) inside a window of at most maxDuration seconds whose start
 * is chosen with the slider. Save writes that window to destinationPath/trimmed_<time>.mp4 by
 * copying the samples with MediaExtractor/MediaMuxer (no re-encoding; the cut starts on a key
 * frame); when the platform cannot do that the whole source is copied. Results are reported on
 * the main thread through OnTrimVideoListener.
 */
public class K4LVideoTrimmer extends FrameLayout {
    private static final String TAG = "K4LVideoTrimmer";

    private final VideoView videoView;
    private final SeekBar startBar;
    private final TextView info;
    private final Handler main = new Handler(Looper.getMainLooper());

    private Uri source;
    private String destinationPath;
    private int maxDurationMs = 0;
    private int durationMs = 0;
    private int startMs = 0;
    private OnTrimVideoListener trimListener;
    private OnK4LVideoListener videoListener;
    private boolean destroyed;
    private boolean saving;

    private final Runnable loopCheck = new Runnable() {
        @Override
        public void run() {
            if (destroyed) return;
            if (videoView.isPlaying() && videoView.getCurrentPosition() >= endMs()) {
                videoView.pause();
                videoView.seekTo(startMs);
            }
            main.postDelayed(this, 100);
        }
    };

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);

        FrameLayout videoHolder = new FrameLayout(context);
        videoView = new VideoView(context);
        videoHolder.addView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        column.addView(videoHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        info.setGravity(Gravity.CENTER);
        info.setVisibility(GONE);
        column.addView(info, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        startBar = new SeekBar(context);
        startBar.setEnabled(false);
        column.addView(startBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context, null, android.R.attr.borderlessButtonStyle);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(Color.WHITE);
        Button save = new Button(context, null, android.R.attr.borderlessButtonStyle);
        save.setText("Save");
        save.setTextColor(Color.WHITE);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        column.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        videoView.setOnPreparedListener(mp -> {
            durationMs = mp.getDuration();
            int window = windowMs();
            startBar.setMax(Math.max(0, durationMs - window));
            startBar.setEnabled(durationMs > window);
            startMs = Math.min(startMs, startBar.getMax());
            updateInfo();
            videoView.seekTo(startMs);
            if (videoListener != null) videoListener.onVideoPrepared();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (trimListener != null) trimListener.onError("Cannot play this video (" + what + ", " + extra + ")");
            return true;
        });
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                videoView.pause();
            } else {
                if (videoView.getCurrentPosition() >= endMs() || videoView.getCurrentPosition() < startMs) {
                    videoView.seekTo(startMs);
                }
                videoView.start();
            }
        });
        startBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                startMs = progress;
                videoView.seekTo(startMs);
                updateInfo();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        cancel.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (trimListener != null) trimListener.cancelAction();
        });
        save.setOnClickListener(v -> save());
    }

    private int windowMs() {
        if (durationMs <= 0) return maxDurationMs;
        return maxDurationMs > 0 ? Math.min(maxDurationMs, durationMs) : durationMs;
    }

    private int endMs() {
        return startMs + windowMs();
    }

    private void updateInfo() {
        info.setText(String.format(Locale.US, "%s - %s (%s)", time(startMs), time(endMs()), time(windowMs())));
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    /** Longest kept part, in seconds. */
    public void setMaxDuration(int seconds) {
        maxDurationMs = seconds * 1000;
        if (durationMs > 0) {
            startBar.setMax(Math.max(0, durationMs - windowMs()));
            updateInfo();
        }
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.trimListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        this.videoListener = listener;
    }

    /** Folder that receives the trimmed file. */
    public void setDestinationPath(String path) {
        this.destinationPath = path;
    }

    public void setVideoURI(Uri uri) {
        this.source = uri;
        startMs = 0;
        durationMs = 0;
        videoView.setVideoURI(uri);
        main.removeCallbacks(loopCheck);
        main.post(loopCheck);
    }

    /** Shows or hides the "start - end (length)" line. */
    public void setVideoInformationVisibility(boolean visible) {
        info.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Playback position in milliseconds. */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void destroy() {
        destroyed = true;
        main.removeCallbacks(loopCheck);
        videoView.stopPlayback();
    }

    @Override
    protected void onDetachedFromWindow() {
        main.removeCallbacks(loopCheck);
        super.onDetachedFromWindow();
    }

    private void save() {
        if (saving || source == null) return;
        saving = true;
        videoView.pause();
        if (trimListener != null) trimListener.onTrimStarted();
        final Uri src = source;
        final long fromUs = startMs * 1000L;
        final long toUs = windowMs() > 0 ? endMs() * 1000L : Long.MAX_VALUE;
        final String folder = destinationPath != null ? destinationPath : getContext().getCacheDir().getAbsolutePath();
        new Thread(() -> {
            File out = new File(folder, "trimmed_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4");
            String error = null;
            try {
                File parent = out.getParentFile();
                if (parent != null) parent.mkdirs();
                try {
                    trim(src, out, fromUs, toUs);
                } catch (Exception trimFailure) {
                    Log.w(TAG, "trim not possible, copying the whole video", trimFailure);
                    copy(src, out);
                }
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final String failure = error;
            main.post(() -> {
                saving = false;
                if (trimListener == null) return;
                if (failure != null) trimListener.onError(failure);
                else trimListener.getResult(Uri.fromFile(out));
            });
        }, TAG).start();
    }

    private void setSource(MediaExtractor extractor, Uri uri) throws java.io.IOException {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) extractor.setDataSource(uri.getPath());
        else extractor.setDataSource(getContext(), uri, null);
    }

    private void trim(Uri src, File out, long fromUs, long toUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            setSource(extractor, src);
            muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            Map<Integer, Integer> tracks = new HashMap<>();
            int bufferSize = 1 << 20;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) continue;
                extractor.selectTrack(i);
                tracks.put(i, muxer.addTrack(format));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            if (tracks.isEmpty()) throw new IllegalStateException("no audio/video track");
            muxer.start();
            started = true;
            extractor.seekTo(fromUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) break;
                long time = extractor.getSampleTime();
                if (time > toUs) break;
                if (firstUs < 0) firstUs = time;
                info.presentationTimeUs = Math.max(0, time - firstUs);
                int flags = extractor.getSampleFlags();
                info.flags = (flags & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                Integer track = tracks.get(extractor.getSampleTrackIndex());
                if (track != null) muxer.writeSampleData(track, buffer, info);
                extractor.advance();
            }
            muxer.stop();
            started = false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    if (started) muxer.stop();
                } catch (RuntimeException ignored) {
                    // already failed
                }
                muxer.release();
            }
        }
    }

    private void copy(Uri src, File out) throws Exception {
        String scheme = src.getScheme();
        try (InputStream in = (scheme == null || "file".equals(scheme))
                ? new FileInputStream(src.getPath())
                : getContext().getContentResolver().openInputStream(src);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new java.io.IOException("Cannot open " + src);
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        }
    }
}
