/*
 * Full-screen player that reads a video address from the launching intent's extras and streams it
 * in a VideoView with standard playback controls. It hides a loading spinner once the media is
 * prepared. It closes itself when playback ends or when the close icon is tapped.
 */
package com.dalnebex.modules.stories;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.dalnebex.Constants.PrefConstants;
import com.dalnebex.R;

public class VideoPlayerActivity extends Activity {

    /**
     * Set only from the intent extras, under the PROMOTION_ID key; it stays null when the intent
     * carries no extras.
     */
    String videourl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videourl = extras.getString(PrefConstants.PROMOTION_ID);
        }
        final VideoView videoView = findViewById(R.id.videoView);
        ImageView ivClose = findViewById(com.dalnebex.litt.R.id.ivClose);
        final ProgressBar progressLatest = findViewById(com.dalnebex.litt.R.id.progressLatest);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        MediaController mediaController = new MediaController(this);
        // Anchoring to the VideoView places the play, pause and seek controls over the video.
        mediaController.setAnchorView(videoView);
        Uri video = Uri.parse(videourl);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(video);
        videoView.requestFocus();
        // Playback is requested before the listeners below are set; VideoView prepares the stream
        // asynchronously, so onPrepared and onCompletion still reach them.
        videoView.start();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Once preparation is done, frames can be shown, so the loading spinner is
                // removed.
                progressLatest.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Closing on completion returns to the previous screen instead of leaving a
                // stopped player.
                finish();
            }
        });
    }

}
