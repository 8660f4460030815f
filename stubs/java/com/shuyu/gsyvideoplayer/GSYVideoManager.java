// Stand-in for the player manager com.shuyu.gsyvideoplayer.GSYVideoManager: keeps the one playing player and the
// mute option, pauses/resumes/releases it and closes a full-screen copy. No decoding.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager instance;

    private boolean needMute;
    private StandardGSYVideoPlayer playingPlayer;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** The player that started last and is not released, or null. */
    public StandardGSYVideoPlayer getPlayingPlayer() {
        return playingPlayer;
    }

    /** Set by the players themselves. */
    public void setPlayingPlayer(StandardGSYVideoPlayer player) {
        playingPlayer = player;
    }

    /** Play position of the playing player, -1 if none. */
    public int getPlayPosition() {
        return playingPlayer == null ? -1 : playingPlayer.getPlayPosition();
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().playingPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = instance().playingPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = instance().playingPlayer;
        if (player != null) {
            player.onVideoReset();
        }
        instance().playingPlayer = null;
    }

    /** Closes the full-screen player shown over the activity's content; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((StandardGSYVideoPlayer) child).clearFullscreen();
                return true;
            }
        }
        return false;
    }
}
