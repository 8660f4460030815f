// Stand-in for the video player view com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer: keeps the URL and
// title, shows the cover with a title, back, start and full-screen buttons, and tracks the play state; a
// full-screen copy goes over the activity's content. No decoding.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private final boolean fullFlag;
    private FrameLayout thumbContainer;
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private ImageView startButton;

    private View thumbImageView;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private int playPosition = -1;
    private GSYSampleCallBack callBack;
    private int currentState = CURRENT_STATE_NORMAL;
    /** On a player: its full-screen copy while shown. On a copy: the player it came from. */
    private StandardGSYVideoPlayer fullPlayer;
    private StandardGSYVideoPlayer sourcePlayer;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        fullFlag = false;
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        fullFlag = false;
        init();
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        this.fullFlag = fullFlag;
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(getContext());
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int button = dp(40);
        backButton = new ImageView(getContext());
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));

        titleTextView = new TextView(getContext());
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleLp = new LayoutParams(LayoutParams.MATCH_PARENT, button, Gravity.TOP);
        titleLp.leftMargin = button;
        addView(titleTextView, titleLp);

        startButton = new ImageView(getContext());
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        fullscreenButton = new ImageView(getContext());
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));

        if (fullFlag) {
            OnClickListener back = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearFullscreen();
                }
            };
            backButton.setOnClickListener(back);
            fullscreenButton.setOnClickListener(back);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // A player bound to another video starts over.
        if (!TextUtils.equals(this.url, url)) {
            onVideoReset();
        }
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            thumbContainer.removeView(thumbImageView);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbImageView = view;
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    /** Starts "playing": the previous player is reset and this one becomes the manager's playing player. */
    public void startPlayLogic() {
        // No media is opened here: the state turns to playing and onPrepared fires within this
        // call. The library prepares the source asynchronously and calls onPrepared only once it
        // is ready to play.
        GSYVideoManager manager = GSYVideoManager.instance();
        StandardGSYVideoPlayer previous = manager.getPlayingPlayer();
        if (previous != null && previous != this) {
            previous.onVideoReset();
        }
        manager.setPlayingPlayer(this);
        setState(CURRENT_STATE_PLAYING);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    /**
     * Only the state and the start icon change here. The library's pause also halts the decoder
     * and records the current position to resume from.
     */
    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoReset() {
        if (GSYVideoManager.instance().getPlayingPlayer() == this) {
            GSYVideoManager.instance().setPlayingPlayer(null);
        }
        setState(CURRENT_STATE_NORMAL);
    }

    public void release() {
        onVideoReset();
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isInPlayingState() {
        return currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullFlag;
    }

    /** The full-screen copy while it is shown, else this player. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    /**
     * Puts a copy of this player (same class, made through its (Context, Boolean) constructor) over the activity's
     * content, carrying URL, title, cover picture and state.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null || fullPlayer != null) {
            return fullPlayer;
        }
        StandardGSYVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (Exception e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context, Boolean) constructor", e);
        }
        copy.sourcePlayer = this;
        copy.setUp(url, cacheWithPlay, title);
        copy.playPosition = playPosition;
        copy.callBack = callBack;
        if (thumbImageView instanceof ImageView) {
            ImageView cover = new ImageView(activity);
            cover.setScaleType(((ImageView) thumbImageView).getScaleType());
            Drawable drawable = ((ImageView) thumbImageView).getDrawable();
            if (drawable != null && drawable.getConstantState() != null) {
                cover.setImageDrawable(drawable.getConstantState().newDrawable());
            }
            copy.setThumbImageView(cover);
        }
        copy.setState(currentState);
        if (GSYVideoManager.instance().getPlayingPlayer() == this) {
            GSYVideoManager.instance().setPlayingPlayer(copy);
        }
        // actionBar is ignored here. The library hides the activity's support action bar when it
        // is true, just as it hides the status bar for statusBar.
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            copy.hidStatusBar = true;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(copy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullPlayer = copy;
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, copy);
        }
        return copy;
    }

    /** Closes the full-screen copy and hands its state back to the player it came from. */
    public void clearFullscreen() {
        if (!fullFlag) {
            if (fullPlayer != null) {
                fullPlayer.clearFullscreen();
            }
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (hidStatusBar) {
            Activity activity = CommonUtil.scanForActivity(getContext());
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        StandardGSYVideoPlayer source = sourcePlayer;
        if (source == null) {
            return;
        }
        source.fullPlayer = null;
        source.setState(currentState);
        if (GSYVideoManager.instance().getPlayingPlayer() == this) {
            GSYVideoManager.instance().setPlayingPlayer(source);
        }
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, source);
        }
    }

    private void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
