/*
 * Forwards each scroll position change to one registered listener, after NestedScrollView has
 * handled the change. It passes itself along with the new and old offsets.
 */
package cn.zalnovan.information.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that reports every scroll change to its listener (the author page fades its
 * title bar in with it).
 */
public class MyScollview extends NestedScrollView {
    /**
     * Holds only one listener: setting it again replaces the old one, and null stops the calls.
     */
    private OnScrollChangeListener listener;

    public MyScollview(Context context) {
        super(context);
    }

    public MyScollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This hook is separate from NestedScrollView's own setOnScrollChangeListener, and only this
     * listener gets the MyScollview-typed callback.
     */
    public void setScrollViewListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(MyScollview scollview, int x, int y, int oldx, int oldy);
    }
}
