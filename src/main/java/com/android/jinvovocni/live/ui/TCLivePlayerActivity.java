/*
 * Drives a single MediaPlayer through the activity's life. onResume picks the address and calls
 * startPlay, onPause and onDestroy release the player, and the SurfaceHolder callbacks attach the
 * surface to the current player or detach it. startPlay always releases the old player first and
 * stores the new one in mediaPlayer before preparing, so the prepared listener can ignore a player
 * that is no longer current. Failures from the player and from setup both go to playFailed, which
 * switches to play_url2 at most once and otherwise shows a message.
 */
package com.android.jinvovocni.live.ui;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.jinvovocni.R;
import com.android.jinvovocni.base.BaseActivity;
import com.android.jinvovocni.http.okhttp.OkhttpUtil;
import com.bumptech.glide.Glide;

/**
 * The live room: plays the room's stream (extra play_url, else play_url2) with the framework's
 * MediaPlayer on a SurfaceView, under a title bar with the back button, the host's avatar
 * (pusher_id), the room title (room_title) and the number of viewers (lookNum). When the first
 * address fails the second one is tried. Playback stops while the screen is not shown. Being a
 * BaseActivity named TCLivePlayerActivity, its time is counted by AppTrackService as live time.
 */
public class TCLivePlayerActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = "TCLivePlayerActivity";

    @BindView(R.id.iv_live_back)
    ImageView ivLiveBack;
    @BindView(R.id.iv_live_avatar)
    ImageView ivLiveAvatar;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_looknum)
    TextView tvLiveLooknum;
    @BindView(R.id.fl_live_video)
    FrameLayout flLiveVideo;
    @BindView(R.id.sv_live_video)
    SurfaceView svLiveVideo;
    @BindView(R.id.pb_live_loading)
    ProgressBar pbLiveLoading;
    @BindView(R.id.tv_live_state)
    TextView tvLiveState;

    /**
     * Filled from the launching bundle in getBundle; with no bundle all stay null, startTime 0 and
     * isKeJian false.
     */
    private String pusherId;
    private String roomId;
    private String fangId;
    private String playUrl;
    private String playUrl2;
    private String roomTitle;
    private String lookNum;
    private long startTime;
    private boolean isKeJian;

    /**
     * The player in use, or null; startPlay sets it and releasePlayer clears it.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    /** The address playing now. */
    private String currentUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player;
    }

    @Override
    protected void requestPermissions() {
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Without a bundle onResume finds no address, so startPlay shows the invalid-address
        // message instead of playing.
        if (bundle == null) {
            return;
        }
        pusherId = bundle.getString("pusher_id");
        roomId = bundle.getString("room_id");
        fangId = bundle.getString("fang_id");
        playUrl = bundle.getString("play_url");
        playUrl2 = bundle.getString("play_url2");
        roomTitle = bundle.getString("room_title");
        lookNum = bundle.getString("lookNum");
        startTime = bundle.getLong("startTime", 0);
        isKeJian = bundle.getBoolean("isKeJian", false);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        Log.d(TAG, "room " + fangId + " group " + roomId + " start " + startTime + " kejian " + isKeJian);
        tvLiveTitle.setText(roomTitle == null ? "" : roomTitle);
        if (!TextUtils.isEmpty(lookNum)) {
            // The viewer count shows only when lookNum is present, with 人观看 appended, so 25
            // becomes 25人观看.
            tvLiveLooknum.setText(lookNum + "人观看");
        }
        if (!TextUtils.isEmpty(pusherId) && !isDestroy(this)) {
            // pusherId itself is the Glide source, so it must hold a loadable address; a failed
            // load shows icon_live_avatar.
            Glide.with(this).load(pusherId).placeholder(R.mipmap.icon_live_avatar)
                    .error(R.mipmap.icon_live_avatar).into(ivLiveAvatar);
        }
        // Registering the callback lets surfaceCreated and surfaceDestroyed follow a surface that
        // may come up after startPlay has already built the player.
        surfaceHolder = svLiveVideo.getHolder();
        surfaceHolder.addCallback(this);
    }

    /** The back button. */
    void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first address is chosen only once; after a switch to play_url2, the next resume
        // keeps play_url2 rather than starting over at play_url.
        if (TextUtils.isEmpty(currentUrl)) {
            currentUrl = !TextUtils.isEmpty(playUrl) ? playUrl : playUrl2;
        }
        startPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback while the screen is hidden; onResume builds a fresh
        // player from currentUrl.
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        // Released again in case onPause did not run first; releasePlayer does nothing when
        // mediaPlayer is already null.
        releasePlayer();
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        super.onDestroy();
    }

    private void startPlay() {
        // Releasing first keeps at most one player alive at a time.
        releasePlayer();
        if (TextUtils.isEmpty(currentUrl)) {
            showState("直播地址无效");
            return;
        }
        tvLiveState.setVisibility(View.GONE);
        pbLiveLoading.setVisibility(View.VISIBLE);
        final MediaPlayer player = new MediaPlayer();
        // Stored before prepareAsync so the prepared listener can tell whether this player is
        // still the current one.
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build());
            player.setScreenOnWhilePlaying(true);
            // The surface may not exist yet; surfaceCreated then attaches it later.
            if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                player.setDisplay(surfaceHolder);
            }
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A player that has been replaced or released meanwhile no longer equals
                    // mediaPlayer and must not start.
                    if (mp != mediaPlayer) {
                        return;
                    }
                    pbLiveLoading.setVisibility(View.GONE);
                    mp.start();
                }
            });
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        pbLiveLoading.setVisibility(View.VISIBLE);
                    } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                            || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        pbLiveLoading.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
            player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    fitVideo(width, height);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "play error " + what + "/" + extra + " on " + currentUrl);
                    playFailed();
                    // Returning true marks the error handled, so MediaPlayer does not also call
                    // onCompletion and show the ended message.
                    return true;
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    showState("直播已结束");
                }
            });
            // The address passes through serverUrl, so the shop.server property redirects the
            // stream as it does other requests; an address HttpUrl cannot parse stays unchanged.
            player.setDataSource(OkhttpUtil.serverUrl(currentUrl));
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "play " + currentUrl + ": " + e.getMessage());
            playFailed();
        }
    }

    /** Tries play_url2 after play_url, then gives up. */
    private void playFailed() {
        releasePlayer();
        // With play_url A and play_url2 B: A fails, currentUrl becomes B and play restarts; when B
        // fails it no longer equals play_url, so the message shows. Equal addresses get no retry.
        if (TextUtils.equals(currentUrl, playUrl) && !TextUtils.isEmpty(playUrl2) && !TextUtils.equals(playUrl, playUrl2)) {
            currentUrl = playUrl2;
            startPlay();
        } else {
            showState("直播暂时无法播放，请稍后再试");
        }
    }

    private void showState(String text) {
        pbLiveLoading.setVisibility(View.GONE);
        tvLiveState.setText(text);
        tvLiveState.setVisibility(View.VISIBLE);
    }

    /** Sizes the surface to the video's shape inside the video area. */
    private void fitVideo(int videoWidth, int videoHeight) {
        int areaWidth = flLiveVideo.getWidth();
        int areaHeight = flLiveVideo.getHeight();
        // Zero sizes occur before layout or before the video reports its size; sizing waits for
        // the next size change then.
        if (videoWidth <= 0 || videoHeight <= 0 || areaWidth <= 0 || areaHeight <= 0) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) svLiveVideo.getLayoutParams();
        // Compares aspect ratios by cross-multiplying in long to avoid int overflow: a 1920x1080
        // video in a 1080x1920 area gives 1920*1920 > 1080*1080, so the width fills and the height
        // becomes 1080*1080/1920 = 607.
        if ((long) videoWidth * areaHeight > (long) areaWidth * videoHeight) {
            lp.width = areaWidth;
            lp.height = (int) ((long) areaWidth * videoHeight / videoWidth);
        } else {
            // Otherwise the video is relatively taller, so the height fills and the width scales,
            // keeping the whole frame visible.
            lp.height = areaHeight;
            lp.width = (int) ((long) areaHeight * videoWidth / videoHeight);
        }
        svLiveVideo.setLayoutParams(lp);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            // The field is cleared before reset and release, so callbacks still arriving from this
            // player no longer match mediaPlayer.
            mediaPlayer = null;
            try {
                player.reset();
                player.release();
            } catch (Exception e) {
                // Teardown errors are only logged, so a broken player never blocks leaving the
                // screen or restarting playback.
                Log.e(TAG, "release: " + e.getMessage());
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the new surface to a player that was built while no valid surface existed.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setDisplay(holder);
            } catch (Exception e) {
                Log.e(TAG, "setDisplay: " + e.getMessage());
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            try {
                // Detaching keeps the player from drawing to a surface that is gone.
                mediaPlayer.setDisplay(null);
            } catch (Exception e) {
                Log.e(TAG, "setDisplay: " + e.getMessage());
            }
        }
    }
}
