// Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer is not served here): the
// control layer over the player; a tap plays or pauses. Its listener c_2 hears onCompleted() and
// a(what, message) on a playback error.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public class TxVideoPlayerController extends FrameLayout {
    private c_2 listener;
    NiceVideoPlayer player;

    public interface c_2 {
        void onCompleted();

        void a(int what, String message);
    }

    public TxVideoPlayerController(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (player != null) player.toggle();
        });
    }

    public void setOnPlayerListener(c_2 listener) {
        this.listener = listener;
    }

    void completed() {
        if (listener != null) listener.onCompleted();
    }

    void error(int what, String message) {
        if (listener != null) listener.a(what, message);
    }
}
