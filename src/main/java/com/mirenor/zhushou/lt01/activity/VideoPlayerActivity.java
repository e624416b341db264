/*
 * Plays one video with the platform VideoView and its standard MediaController, and shows a still
 * over the player until playback is prepared. onCreate reads both extras before initData runs.
 * initData loads the still with Glide, registers the prepared listener, then sets the video URI
 * and starts playback. onDestroy stops playback when the screen closes.
 */
package com.mirenor.zhushou.lt01.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private VideoView mVideoView;
    private ImageView mIv_image;
    private String mImage;
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // "image" is the still shown until the video is ready, "url" the video to play.
        mImage = getIntent().getStringExtra("image");
        mUrl = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mVideoView = (VideoView) findViewById(R.id.video_view);
        mIv_image = (ImageView) findViewById(R.id.iv_image);

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Glide.with(this).load(mImage).into(mIv_image);
        mVideoView.setMediaController(new MediaController(this));
        // The listener is registered before setVideoURI, so it is in place before preparation
        // starts.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The still covers the player until the first frame can be shown.
                mIv_image.setVisibility(View.GONE);
            }
        });
        // Uri.parse takes the url extra as is; the address must be one the media player can open.
        mVideoView.setVideoURI(Uri.parse(mUrl));
        // Calling start before preparation is done only records the request; VideoView starts
        // playing once the player is prepared.
        mVideoView.start();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("视频");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and releases the player, so sound does not go on after the screen is
        // gone.
        mVideoView.stopPlayback();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
