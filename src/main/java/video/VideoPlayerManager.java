/*
 * Keeps a single process-wide reference to the current NiceVideoPlayer, so that only one player is
 * held at a time. Installing a new player releases the old one, and the back-navigation helper
 * leaves full-screen or tiny-window mode.
 */
package video;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoPlayerManager {

    private static VideoPlayerManager instance;
    private NiceVideoPlayer niceVideoPlayer;

    private VideoPlayerManager() {
    }

    public synchronized static VideoPlayerManager getInstance() {
        if (instance == null) instance = new VideoPlayerManager();
        return instance;
    }

    /**
     * Returns true only when a held player was full-screen or in a tiny window and its exit call
     * reported success. Full screen is checked first, so a player in both modes exits full screen
     * only.
     */
    public boolean resumeVideo() {
        if (niceVideoPlayer != null) {
            if (niceVideoPlayer.isFullScreen()) {
                return niceVideoPlayer.exitFullScreen();
            } else if (niceVideoPlayer.isTinyWindow()) {
                return niceVideoPlayer.exitTinyWindow();
            }
        }
        return false;
    }


    public void releaseVideo() {
        if (niceVideoPlayer != null) {
            niceVideoPlayer.release();
            niceVideoPlayer = null;
        }
    }

    /**
     * Installing the same instance again does nothing; a different one releases the held player
     * first, so the old player is never leaked or left running.
     */
    public void setVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        if (this.niceVideoPlayer != niceVideoPlayer) {
            releaseVideo();
            this.niceVideoPlayer = niceVideoPlayer;
        }
    }

}
