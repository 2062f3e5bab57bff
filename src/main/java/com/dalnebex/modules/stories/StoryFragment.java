/*
 * Shows one story inside a pager. onCreateView reads the Stories object from the arguments and
 * shows its image, or, when brag_is_video is "yes", creates an ExoPlayer and streams the same URL
 * into the PlayerView; it also wires the like, options, gift and mention views. Playback follows
 * the page on screen: setMenuVisibility(true) and onResume call resumePlayer, while
 * setMenuVisibility(false) and onPause call pausePlayer, and onDestroy releases the player. The
 * like, delete and share actions each post an OpenNotification with the brag id and the stored
 * access token, then answer the JSON reply with a toast or a new flame icon.
 */
package com.dalnebex.modules.stories;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnebex.Constants.PrefConstants;
import com.dalnebex.GlideApp;
import com.dalnebex.R;
import com.dalnebex.api.RetrofitApi;
import com.dalnebex.models.repositories.OpenNotification;
import com.dalnebex.modules.gift.GiftActivity;
import com.dalnebex.responses.StoriesResponse.Stories;
import com.dalnebex.utils.DateUtils;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Registered as the player's listener in buildMediaSource, so the callbacks at the end of the
 * class get the player's events.
 */
public class StoryFragment extends Fragment implements Player.EventListener {

    /**
     * newInstance stores the message under EXTRA_MESSAGE and the story under EXTRA_TOPRATED, and
     * onCreateView takes the story back from EXTRA_TOPRATED.
     */
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_TOPRATED = "EXTRA_TOPRATED";

    RelativeLayout root;
    ImageView ivLike, ivVideoIcon, ivLittAR;
    View divider4;
    /**
     * Flame icons indexed by tier minus one, so tier 1 picks tier_one and tier 10 picks tier_ten;
     * with ten entries, only tiers 1 to 10 have an icon.
     */
    private int[] flameArray={R.drawable.tier_one,R.drawable.tier_two,R.drawable.tier_three,R.drawable.tier_four,R.drawable.tier_five,
        R.drawable.tier_six, R.drawable.tier_seven, R.drawable.tier_eight, R.drawable.tier_nine, R.drawable.tier_ten,};
    SmallBangView like_heart;
    int i = 0;
    /**
     * Set from the arguments in onCreateView. The like handler changes its isJelly value in place,
     * so each later tap toggles from the new value.
     */
    Stories story;
    RecyclerView recyclerView;
    /**
     * Read from the default preferences, "" when absent, and compared case-insensitively with the
     * story's creator to choose between the delete and share options.
     */
    String user_id;
    PlayerView videoView;
    private DataSource.Factory mediaDataSourceFactory;
    private SimpleExoPlayer simpleExoPlayer;
    /**
     * Created only for video stories; for an image story it stays null, so pausePlayer,
     * resumePlayer and releasePlayer do nothing.
     */
    private ExoPlayer exoPlayer;
 private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 768;

    private static int aux = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        getArguments().getString(EXTRA_MESSAGE);
        getArguments().getString(EXTRA_ADDRESS);
        getArguments().getString(EXTRA_URL);
        // Every later step in this method reads the story, so the arguments must carry it under
        // EXTRA_TOPRATED.
        story = (Stories) getArguments().getSerializable(EXTRA_TOPRATED);
        final View view = inflater.inflate(R.layout.fragment_story, container, false);
        ivLike = view.findViewById(R.id.ivLike);
        Button button = view.findViewById(R.id.tvGiftStory);
        ivLittAR = view.findViewById(R.id.ivLittAR);
        // This label belongs to the activity, not the page, so only the page shown writes it; the
        // pager builds the next page's view ahead of time. setMenuVisibility writes it on a swipe.
        final TextView time = getActivity().findViewById(R.id.time);
        TextView nameStory = getActivity().findViewById(R.id.nameStory);
        if (isMenuVisible()) time.setText(DateUtils.getTimeAgo(story.getCreated_at()));
        like_heart = view.findViewById(R.id.like_heart);
        final ImageView volume = view.findViewById(R.id.imageViewVolume);
        videoView = view.findViewById(R.id.videoView);

        // The same preferences file holds the access token that the request methods read.
        user_id = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("user_id", "");
        final ImageView thumb = view.findViewById(R.id.ivTopRatedthumb);
        ivVideoIcon = view.findViewById(R.id.ivVideoIcon);
        ImageView ivOptions = view.findViewById(R.id.ivOptions);
        ivOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new bottom sheet is built on each tap, so its buttons always reflect the
                // current story and owner.
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());
                View popup = getLayoutInflater().inflate(R.layout.story_menu_layout, null);
                mBottomSheetDialog.setContentView(popup);
                // design_bottom_sheet is the Material container that wraps the content; making it
                // transparent lets the menu layout's own background show.
                FrameLayout bottomSheet = mBottomSheetDialog
                        .getWindow()
                        .getDecorView()
                        .findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(android.R.color.transparent);

                mBottomSheetDialog.show();
                TextView delete = popup.findViewById(R.id.tvDelete);
                TextView btnCancel = popup.findViewById(R.id.btnCancel);
                TextView btnShareStory = popup.findViewById(R.id.btnShareStory);
                divider4= popup.findViewById(R.id.Storydivider4);

                // The owner may delete the story, everyone else may share it
                if(user_id.equalsIgnoreCase(story.getCreated_by())){
                    delete.setVisibility(View.VISIBLE);
                    btnShareStory.setVisibility(View.GONE);
                    divider4.setVisibility(View.GONE);
                }
                else{
                    divider4.setVisibility(View.VISIBLE);
                    btnShareStory.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);

                }
                btnShareStory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                        sendShareRequest(story.getBrag_id());
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    // The delete request runs asynchronously, and the cast requires the host to be
                    // StoriesActivity. The detail reload is started right away, not from the
                    // delete reply.
                    sendDeleteRequest(story.getBrag_id());
                    ((StoriesActivity)getActivity()).sendDetailRequest(story.getCreated_username());
                    mBottomSheetDialog.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mBottomSheetDialog.dismiss();
                    }
                });

            }
        });
        // Both branches load the same URL; for a video story, this request and the one below
        // target the thumbnail that the video branch hides.
        GlideApp.with(getContext())
                .load(story.getBrag_image_url())
                .format(DecodeFormat.DEFAULT)
                .placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder)
                .format(DecodeFormat.DEFAULT)
                .centerInside()
                .into(thumb);
        // Only the exact string "yes" picks the video path. initializePlayer must run before
        // buildMediaSource, because buildMediaSource prepares and attaches the player it creates.
        if(story.getBrag_is_video().equals("yes")) {
            ivVideoIcon.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            thumb.setVisibility(View.GONE);
            initializePlayer();
            buildMediaSource(Uri.parse(story.getBrag_image_url()));
            try {
                GlideApp.with(this).load(story.getBrag_image_url()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(thumb);
                // Both the icon and the thumbnail open VideoPlayerActivity, passing the story URL
                // under the PROMOTION_ID key.
                ivVideoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra(PrefConstants.PROMOTION_ID, story.getBrag_image_url());
                        startActivity(intent);

                    }
                });
                thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra(PrefConstants.PROMOTION_ID, story.getBrag_image_url());
                        startActivity(intent);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            ivVideoIcon.setVisibility(View.GONE);
        }
        // Setting any listener makes the root clickable, so it consumes the taps that land on the
        // page instead of letting them pass through.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        recyclerView = view.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // Reverse layout puts the first mention at the bottom of the list, and further mentions
        // stack upward.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        TagsStoriesAdapter adapter = new TagsStoriesAdapter(getContext(), story.getMentions());
        recyclerView.setAdapter(adapter);

        // Each tap first shows tier_eight. If isJelly is not "0", it sends jelly "0" and shows
        // like_icon; otherwise it sends "1" and plays the animation. For example, a story at "0"
        // is sent "1", and a reply with tier 3 then swaps the icon to tier_three in
        // sendLikeRequest. isJelly is updated before the reply arrives.
        like_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivLike.setImageResource(R.drawable.tier_eight);
                if( !story.getIsJelly().equals("0")){
                    sendLikeRequest(story.getBrag_id(),"0");
                    ivLike.setImageResource(R.drawable.like_icon);
                    story.setIsJelly("0");
                }
                else {

                    sendLikeRequest(story.getBrag_id(),"1");
                    story.setIsJelly("1");
                    like_heart.likeAnimation();
                }
            }
        });
        // An already liked story shows the flame for its own tier: a tier of "4" parses to 4 and
        // selects flameArray[3], which is tier_four. An unliked story keeps the layout's icon.
        if( !story.getIsJelly().equals("0")){
            ivLike.setImageResource(flameArray[Integer.parseInt(story.getTier())-1]);
        }
        ivOptions.setVisibility(View.VISIBLE);
        // The check is a string comparison, so only a latitude written exactly as "0.0" hides the
        // icon; a null latitude hides it too.
        if(story.getLat() != null && !story.getLat().equals("0.0")){
            ivLittAR.setVisibility(View.VISIBLE);
        }else
            ivLittAR.setVisibility(View.GONE);
        // Draws a glow of radius 4 with no offset, in the primary colour, around the gift button
        // text.
        button.setShadowLayer(4, 0, 0, getContext().getColor(R.color.colorPrimary));
        // The gift button appears only when the story carries a voucher. The tap passes the
        // voucher id through the static PrefConstants.VOUCHER_ID, not through the intent.
        if(story.getVoucher_id() != null){
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PrefConstants.VOUCHER_ID = story.getVoucher_id();
                    Intent intent = new Intent(getContext(), GiftActivity.class);
                    startActivity(intent);
                }
            });
        } else
            button.setVisibility(View.GONE);
        return view;
    }

    /**
     * Builds a SimpleExoPlayer with a default track selector and stores it in exoPlayer; it is
     * called only from the video branch of onCreateView.
     */
    private void initializePlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(getContext());

        exoPlayer = ExoPlayerFactory.newSimpleInstance(getContext(), trackSelector);
    }

    @Override
    public void setMenuVisibility(final boolean visible){
        super.setMenuVisibility(visible);
        if (visible) {
            resumePlayer();
            try {
                if (story != null) {
                    ((TextView) getActivity().findViewById(R.id.time)).setText(DateUtils.getTimeAgo(story.getCreated_at()));
                    if (story.getBrag_is_video().equals("yes")) {
                        ivVideoIcon.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pausePlayer();
        }
    }
    /**
     * Pausing keeps the player and its buffer, and onResume plays it on. It is released only in
     * onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            pausePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause paused the player; the page shown plays on when the app comes back.
        if (isMenuVisible()) resumePlayer();
    }

    /**
     * Stories is stored as a Serializable, so onCreateView gets it back with getSerializable and a
     * cast.
     */
    public static StoryFragment newInstance(Stories story, String message) {
        StoryFragment f = new StoryFragment();
        Bundle bdl = new Bundle(1);
        bdl.putString(EXTRA_MESSAGE, message);
        bdl.putSerializable(EXTRA_TOPRATED,story);
        f.setArguments(bdl);
        return f;
    }
    /**
     * Wraps the brag id in an OpenNotification labelled "delete-story" and posts it with the
     * access token, "" if none is stored. Each call builds a new RestAdapter with logging off. The
     * reply body is read as text and parsed as JSON; only a status other than "success" shows the
     * server message. A body that is not JSON is just printed.
     */
    public void sendDeleteRequest(String bragId){
        com.dalnebex.models.repositories.Data dataRequest = new com.dalnebex.models.repositories.Data();
        dataRequest.setBrag_id(bragId);
        OpenNotification openNotification = new OpenNotification(dataRequest, "delete-story");

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("https://api.litt.example/api/v2")
                .setLogLevel(RestAdapter.LogLevel.NONE).build();
        RetrofitApi api = restAdapter.create(RetrofitApi.class);

        String token_sesion = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("access_token", "");

        api.postDeleteStory(token_sesion, openNotification, new Callback<Response>() {
            @Override
            public void success(Response data, Response response) {
                byte[] rawData = ((TypedByteArray) response.getBody()).getBytes();
                String plain = new String(rawData);

                try {
                    JSONObject json_response = new JSONObject(plain);
                    String status = json_response.optString("status");
                    String message = json_response.optString("message");

                    if (!status.equals("success")) {
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception excep) {
                    excep.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // When the fragment is no longer added, there is no context for a toast, so the
                // error is dropped. Network errors show the internet_msg string, and any other
                // error shows its own message.
                if (!isAdded()) return;
                if (error.getKind() == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(getContext(), getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * jelly is "1" for a like and "0" for an unlike, and it is sent with the label "jellyStory".
     * On success with "1", the icon is set from data.jelly.tier; for example, tier 5 gives
     * flameArray[4], which is tier_five. A reply without data.jelly, or without a tier (read as 0,
     * giving index -1), ends in the catch block, so neither the icon nor a toast changes.
     */
    public void sendLikeRequest(String bragId,final String jelly){
        com.dalnebex.models.repositories.Data dataRequest = new com.dalnebex.models.repositories.Data();
        dataRequest.setBrag_id(bragId);
        dataRequest.setJelly(jelly);
        OpenNotification openNotification = new OpenNotification(dataRequest, "jellyStory");

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("https://api.litt.example/api/v2")
                .setLogLevel(RestAdapter.LogLevel.NONE).build();
        RetrofitApi api = restAdapter.create(RetrofitApi.class);

        String token_sesion = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("access_token", "");

        api.postLikeStory(token_sesion, openNotification, new Callback<Response>() {
            @Override
            public void success(Response data, Response response) {
                byte[] rawData = ((TypedByteArray) response.getBody()).getBytes();
                String plain = new String(rawData);

                try {
                    JSONObject json_response = new JSONObject(plain);
                    String status = json_response.optString("status");
                    String message = json_response.optString("message");
                    JSONObject jobData= json_response.optJSONObject("data");
                    JSONObject jobJelly= jobData.optJSONObject("jelly");
                    int tier=jobJelly.optInt("tier");

                    if (status.equals("success")) {
                        if(jelly.equals("1"))
                        ivLike.setImageResource(flameArray[tier-1]);

                    } else {
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }

                } catch (Exception excep) {
                    excep.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                if (error.getKind() == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(getContext(), getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Sent with the label "shareStory". Whatever the status, the reply's message is shown in a
     * short toast, which is empty when the field is missing.
     */
    public void sendShareRequest(String bragId){
        com.dalnebex.models.repositories.Data dataRequest = new com.dalnebex.models.repositories.Data();
        dataRequest.setBrag_id(bragId);
        OpenNotification openNotification = new OpenNotification(dataRequest, "shareStory");

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("https://api.litt.example/api/v2")
                .setLogLevel(RestAdapter.LogLevel.NONE).build();
        RetrofitApi api = restAdapter.create(RetrofitApi.class);

        String token_sesion = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("access_token", "");

        api.postStoryShare(token_sesion, openNotification, new Callback<Response>() {
            @Override
            public void success(Response data, Response response) {
                byte[] rawData = ((TypedByteArray) response.getBody()).getBytes();
                String plain = new String(rawData);

                try {
                    JSONObject json_response = new JSONObject(plain);
                    String message = json_response.optString("message");
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();

                } catch (Exception excep) {
                    excep.printStackTrace();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                if (error.getKind() == RetrofitError.Kind.NETWORK) {
                    Toast.makeText(getContext(), getString(R.string.internet_msg), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Only calls the superclass; playback and the time label depend on setMenuVisibility, not on
     * this hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
    /**
     * ExtractorMediaSource plays a single progressive file from the URL. The data source sends a
     * user agent built from the app name.
     */
    private void buildMediaSource(Uri mUri) {

        // Measures bandwidth during playback. Can be null if not required.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                Util.getUserAgent(getContext(), getString(R.string.app_name)), bandwidthMeter);

        MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mUri);
        videoView.setPlayer(exoPlayer);
        exoPlayer.prepare(videoSource);
        // Playback starts once buffered only on the page on screen; setMenuVisibility plays and
        // pauses it as the pager changes pages.
        exoPlayer.setPlayWhenReady(isMenuVisible());
        exoPlayer.addListener(this);
        // Hides the playback controls and uses zoom resizing, which fills the view and crops the
        // video to keep its aspect ratio.
        videoView.setUseController(false);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);



    }



    /**
     * Nulling the field after release makes any later pause or resume a no-op, not a call on a
     * released player.
     */
    private void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Clearing playWhenReady pauses the player but keeps its position and buffer, and resumePlayer
     * continues from the same point.
     */
    private void pausePlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.getPlaybackState();
        }
    }
    private void resumePlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.getPlaybackState();
        }
    }
    /**
     * This callback and those below take no action, so player state changes and errors do not
     * change the page.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }


}
