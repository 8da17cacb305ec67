/*
 * Declares the control surface of a video player: loading a URL with request headers, and playback
 * commands such as start, seek, pause and retry. It also covers switching between normal,
 * full-screen and tiny-window modes, volume, and state queries for idle, preparing, playing,
 * buffering, paused, completed and error. retry and the exit methods report their outcome as a
 * boolean.
 */
package video;

import java.util.Map;

public interface VideoPlayerController {
    void setUp(String httpUrl, Map<String, String> cacheHeaders);

    void start();

    void seekTo(long pos);

    void pause();

    boolean retry();

    /**
     * 设置音量
     */
    void setVolume(int volume);

    /**
     * 进入全屏
     */
    void enterFullScreen();

    /**
     * 退出全屏
     */
    boolean exitFullScreen();

    /**
     * 进入Tiny
     */
    void enterTinyWindow();

    /**
     * 退出Tiny
     */
    boolean exitTinyWindow();

    boolean isLocked();

    boolean isIdle();

    boolean isPlaying();

    boolean isBuffering();

    boolean isPreparing();

    boolean isError();

    boolean isPaused();

    boolean isCompleted();

    boolean isFullScreen();

    boolean isTinyWindow();

    boolean isNormalScreen();

    /**
     * 获得缓冲百分比
     *
     * @return 百分比
     */
    int getBufferPercentage();

    /**
     * 返回视频时长
     */
    long getDuration();

    /**
     * 获取当前播放位置
     */
    long getCurrentPosition();

    /**
     * 获取当前音量
     */
    int getVolume();

    /**
     * 获取最大音量
     */
    int getMaxVolume();
}
