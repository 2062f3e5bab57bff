package com.dalnebex.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * A video (or audio) player view on ExoPlayer. Configure it with the chainable setters, then call
 * build() to create the player and load the media:
 *
 * <pre>
 * player.setMediaUrl(url, coverUri).enableAutoPlay(true).hideControllers(true)
 *       .setOnPlaybackListener(listener).build();
 * </pre>
 *
 * A built player is changed to other media with changeMediaSource, and freed with releasePlayer
 * (after which build() may be called again). The cover image, when given, is shown until the
 * first video frame. The view need not be attached to a window, for example to play a voice note.
 */
public class CustomVideoPlayer extends FrameLayout {

    private static final String TAG = "CustomVideoPlayer";

    /**
     * Playback events. All methods have empty defaults.
     */
    public interface PlaybackListener {
        /**
         * Playback actually started or resumed.
         */
        default void onPlayEvent() {
        }

        /**
         * Playback was paused (the player no longer wants to play) before reaching the end.
         */
        default void onPauseEvent() {
        }

        /**
         * The media played to its end.
         */
        default void onCompleted() {
        }

        /**
         * The playback state or position changed (buffering, ready, ended, seek, start, pause).
         */
        default void onPositionChanged() {
        }
    }

    private final PlayerView playerView;
    private final ImageView coverView;
    private final ProgressBar progressBar;

    @Nullable
    private SimpleExoPlayer exoPlayer;

    @Nullable
    private PlaybackListener playbackListener;

    private String mediaUrl;
    private String coverUri;
    private boolean squareVideo;
    private boolean autoMute;
    private boolean autoPlay;
    private boolean controllersHidden;
    private boolean advertise;
    private boolean progressVisible;
    private boolean resumeOnStart;
    private boolean released;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                hideCoverIfVideoShown();
                PlaybackListener listener = playbackListener;
                if (listener != null) {
                    listener.onPlayEvent();
                }
            }
            notifyPositionChanged();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            SimpleExoPlayer player = exoPlayer;
            if (!playWhenReady && player != null && player.getPlaybackState() != Player.STATE_ENDED) {
                PlaybackListener listener = playbackListener;
                if (listener != null) {
                    listener.onPauseEvent();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            updateProgress();
            if (state == Player.STATE_ENDED) {
                PlaybackListener listener = playbackListener;
                if (listener != null) {
                    listener.onCompleted();
                }
            }
            notifyPositionChanged();
        }

        @Override
        public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition,
                                            @NonNull Player.PositionInfo newPosition, int reason) {
            notifyPositionChanged();
        }

        @Override
        public void onRenderedFirstFrame() {
            coverView.setVisibility(View.GONE);
        }

        @Override
        public void onPlayerError(@NonNull ExoPlaybackException error) {
            Log.w(TAG, "Cannot play " + mediaUrl, error);
            updateProgress();
        }
    };

    public CustomVideoPlayer(Context context) {
        this(context, null);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setShutterBackgroundColor(Color.BLACK);
        playerView.setKeepContentOnPlayerReset(true);
        addView(playerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setVisibility(View.GONE);
        addView(coverView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    // region configuration

    /**
     * The media to play and an optional cover image (path or URL) shown until the first frame.
     * On a built player this switches to the new media at once.
     */
    public CustomVideoPlayer setMediaUrl(String url, @Nullable String coverImageUri) {
        if (exoPlayer != null) {
            changeMediaSource(url, coverImageUri);
        } else {
            mediaUrl = url;
            coverUri = coverImageUri;
        }
        return this;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * Makes the view as tall as it is wide, the video filling it (cropped as needed).
     */
    public CustomVideoPlayer enableSquareVideo(boolean enable) {
        squareVideo = enable;
        playerView.setResizeMode(enable ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        requestLayout();
        return this;
    }

    /**
     * Plays without sound while enabled.
     */
    public CustomVideoPlayer enableAutoMute(boolean enable) {
        autoMute = enable;
        if (exoPlayer != null) {
            exoPlayer.setVolume(enable ? 0f : 1f);
        }
        return this;
    }

    /**
     * Whether build() and changeMediaSource start playing by themselves. Turning it off on a built
     * player also stops it from starting again on its own.
     */
    public CustomVideoPlayer enableAutoPlay(boolean enable) {
        autoPlay = enable;
        if (!enable && exoPlayer != null && exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
            exoPlayer.setPlayWhenReady(false);
        }
        return this;
    }

    /**
     * Hides the playback controls (they are hidden for adverts anyway).
     */
    public CustomVideoPlayer hideControllers(boolean hide) {
        controllersHidden = hide;
        updateController();
        return this;
    }

    /**
     * Marks the media as an advert: no playback controls, so it cannot be skipped or sought.
     */
    public CustomVideoPlayer isAdvertise(boolean isAdvertise) {
        advertise = isAdvertise;
        updateController();
        return this;
    }

    /**
     * Shows a spinner while the media loads or buffers.
     */
    public void setProgressVisibility(boolean visible) {
        progressVisible = visible;
        updateProgress();
    }

    public CustomVideoPlayer setOnPlaybackListener(@Nullable PlaybackListener listener) {
        playbackListener = listener;
        return this;
    }

    // endregion

    // region lifecycle

    /**
     * Creates the player and loads the media; it starts at once when auto play is enabled. On a
     * built player this only loads the current media again.
     */
    public CustomVideoPlayer build() {
        released = false;
        if (exoPlayer == null) {
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(getContext()).build();
            player.addListener(playerListener);
            exoPlayer = player;
            playerView.setPlayer(player);
        }
        exoPlayer.setVolume(autoMute ? 0f : 1f);
        updateController();
        loadMedia();
        return this;
    }

    public boolean isAlreadyBuild() {
        return exoPlayer != null;
    }

    /**
     * The underlying player, or null before build() and after releasePlayer(). Left without a
     * nullability annotation on purpose: callers check it or use it directly after isPlaying().
     */
    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    /**
     * Switches to other media (and cover). A built player loads it and plays it when auto play is
     * enabled; otherwise it is kept for build().
     */
    public void changeMediaSource(String url, @Nullable String coverImageUri) {
        mediaUrl = url;
        coverUri = coverImageUri;
        if (exoPlayer != null) {
            loadMedia();
        }
    }

    /**
     * Starts or resumes playback, building the player first when needed. Media that ended starts
     * again from the beginning; a stopped player is prepared again.
     */
    public void play() {
        if (exoPlayer == null) {
            build();
        }
        SimpleExoPlayer player = exoPlayer;
        if (player == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
    }

    public void pause() {
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    /**
     * Stops playback and loading; play() prepares the media again.
     */
    public void stop() {
        if (exoPlayer != null) {
            exoPlayer.stop();
            updateProgress();
        }
    }

    public boolean isPlaying() {
        return exoPlayer != null && exoPlayer.isPlaying();
    }

    /**
     * Pauses and remembers whether the player was about to play, for startPlayBack (for example
     * from onPause / onResume).
     */
    public void pausePlayBack() {
        resumeOnStart = exoPlayer != null && exoPlayer.getPlayWhenReady()
                && exoPlayer.getPlaybackState() != Player.STATE_ENDED;
        pause();
    }

    /**
     * Resumes playback if pausePlayBack interrupted it.
     */
    public void startPlayBack() {
        if (resumeOnStart) {
            resumeOnStart = false;
            play();
        }
    }

    /**
     * Frees the player. The settings and media are kept, so build() can create it again.
     */
    public void releasePlayer() {
        SimpleExoPlayer player = exoPlayer;
        if (player == null) {
            return;
        }
        exoPlayer = null;
        released = true;
        resumeOnStart = false;
        player.removeListener(playerListener);
        playerView.setPlayer(null);
        player.release();
        updateProgress();
    }

    // endregion

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (squareVideo) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void loadMedia() {
        SimpleExoPlayer player = exoPlayer;
        if (player == null) {
            return;
        }
        showCover();
        if (mediaUrl == null || mediaUrl.isEmpty()) {
            player.clearMediaItems();
            updateProgress();
            return;
        }
        player.setMediaItem(MediaItem.fromUri(mediaUrl));
        player.prepare();
        player.setPlayWhenReady(autoPlay);
        updateProgress();
    }

    private void showCover() {
        if (coverUri == null || coverUri.isEmpty()) {
            coverView.setImageDrawable(null);
            coverView.setVisibility(View.GONE);
            return;
        }
        coverView.setVisibility(View.VISIBLE);
        try {
            Glide.with(getContext()).load(coverUri).into(coverView);
        } catch (IllegalArgumentException e) {
            // The hosting activity is already destroyed; the cover is not needed any more.
            coverView.setVisibility(View.GONE);
        }
    }

    private void hideCoverIfVideoShown() {
        SimpleExoPlayer player = exoPlayer;
        if (player != null && player.getVideoFormat() == null) {
            // Audio only: nothing will draw over the cover, so it stays.
            return;
        }
        coverView.setVisibility(View.GONE);
    }

    private void updateController() {
        boolean useController = !controllersHidden && !advertise;
        playerView.setUseController(useController);
        if (!useController) {
            playerView.hideController();
        }
    }

    /**
     * The spinner (when enabled) shows from setup until the player is ready, and while it buffers.
     */
    private void updateProgress() {
        SimpleExoPlayer player = exoPlayer;
        boolean loading = player == null
                ? mediaUrl != null && !released
                : player.getPlaybackState() == Player.STATE_BUFFERING;
        progressBar.setVisibility(progressVisible && loading ? View.VISIBLE : View.GONE);
    }

    private void notifyPositionChanged() {
        PlaybackListener listener = playbackListener;
        if (listener != null) {
            listener.onPositionChanged();
        }
    }
}
