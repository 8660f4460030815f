/*
 * Drives autoplay in a RecyclerView of video rows. The list's scroll listener passes in state
 * changes and visible positions. When scrolling settles, playVideo starts the player of the first
 * child, in layout order, whose centre lies in the vertical band. During scrolling, onScroll
 * releases the playing video once it leaves the visible rows or the band. The band and the player
 * view id are fixed at construction.
 */
package cn.zalnovan.information.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Autoplay of list videos: when scrolling stops, the first row player (view id playId) whose
 * centre lies between rangeTop and rangeBottom on screen starts; a playing one that leaves the
 * band or the visible rows is released.
 */
public class ScrollCalculatorHelper {
    private int playId;
    /**
     * Band limits in screen pixels, compared with each player's vertical centre, both ends
     * inclusive.
     */
    private int rangeTop;
    private int rangeBottom;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    public void onScrollStateChanged(RecyclerView view, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        StandardGSYVideoPlayer player = GSYVideoManager.instance().getPlayingPlayer();
        int position = GSYVideoManager.instance().getPlayPosition();
        // Nothing to check when no video plays; a fullscreen player is left alone.
        if (player == null || player.isIfCurrentIsFullscreen()) return;
        // e.g. with rows 3 to 7 visible, a video at position 9 is released, and so is a visible
        // one whose centre has left the band.
        if (position < firstVisibleItem || position > lastVisibleItem || !inRange(player)) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void playVideo(RecyclerView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View player = view.getChildAt(i).findViewById(playId);
            if (player instanceof StandardGSYVideoPlayer && player.getVisibility() == View.VISIBLE && inRange(player)) {
                StandardGSYVideoPlayer gsyPlayer = (StandardGSYVideoPlayer) player;
                // A player already playing is left as it is, so settling again does not restart
                // it.
                if (!gsyPlayer.isInPlayingState()) {
                    gsyPlayer.startPlayLogic();
                }
                // Stops at the first match, so at most one player is started each time scrolling
                // settles.
                return;
            }
        }
    }

    private boolean inRange(View player) {
        int[] location = new int[2];
        player.getLocationOnScreen(location);
        // e.g. a top at y 400 and a height of 300 give a centre of 550; with a band of 300 to 900
        // that counts as in range.
        int center = location[1] + player.getHeight() / 2;
        return center >= rangeTop && center <= rangeBottom;
    }
}
