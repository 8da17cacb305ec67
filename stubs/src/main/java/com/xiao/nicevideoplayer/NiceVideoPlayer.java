// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer is not served here), built on android.widget.VideoView.
// The members the app calls: setUp(url, headers) sets the source, pause(), release(),
// isFullScreen()/exitFullScreen() tell and leave full screen, isTinyWindow()/exitTinyWindow() tell and leave the
// tiny window (this stand-in never enters either, so isFullScreen() and isTinyWindow() are false).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private TxVideoPlayerController controller;
    private int playerType;
    private boolean fullScreen;
    private boolean tinyWindow;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(mp -> {
            if (controller != null) controller.completed();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (controller != null) controller.error(what, "extra " + extra);
            return true;
        });
    }

    public void setPlayerType(int playerType) {
        // The type is stored but never read, so playback always goes through VideoView.
        // NiceVideoPlayer instead uses this value to choose between IjkPlayer and the platform
        // MediaPlayer.
        this.playerType = playerType;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, Map<String, String> headers) {
        if (url != null) videoView.setVideoURI(Uri.parse(url), headers);
    }

    void toggle() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    public void pause() {
        if (videoView.isPlaying()) videoView.pause();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean exitFullScreen() {
        boolean was = fullScreen;
        fullScreen = false;
        return was;
    }

    public boolean isTinyWindow() {
        return tinyWindow;
    }

    public boolean exitTinyWindow() {
        boolean was = tinyWindow;
        tinyWindow = false;
        return was;
    }

    public void release() {
        videoView.stopPlayback();
    }
}
