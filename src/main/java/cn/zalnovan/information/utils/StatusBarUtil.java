/*
 * Adjusts the status bar. setTranslucentStatus lets the layout draw under a transparent bar and
 * pads the content view by the system insets; StatusBarLightMode switches the bar icons to dark
 * where the platform supports it.
 */
package cn.zalnovan.information.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，内容留出状态栏的高度
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared so the colour set below is shown instead of the system's
        // translucent tint.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout extends under the status bar; LAYOUT_STABLE keeps the reported insets steady
        // when the bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, added just
        // above.
        window.setStatusBarColor(Color.TRANSPARENT);
        // The first child of the content frame is the activity's own layout root; before
        // setContentView it is null and no padding is set.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (content != null) {
            // 在布局自身的内边距上加上系统栏的高度，而不是替换它
            final int left = content.getPaddingLeft(), top = content.getPaddingTop();
            final int right = content.getPaddingRight(), bottom = content.getPaddingBottom();
            content.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // e.g. a layout top padding of 16 and a 24-pixel status bar give a top padding
                    // of 40; since the base values are captured once, a repeated insets pass still
                    // gives 40.
                    v.setPadding(left + insets.getSystemWindowInsetLeft(), top + insets.getSystemWindowInsetTop(),
                            right + insets.getSystemWindowInsetRight(), bottom + insets.getSystemWindowInsetBottom());
                    // Consuming the insets stops child views from applying them a second time.
                    return insets.consumeSystemWindowInsets();
                }
            });
        }
    }

    /**
     * 状态栏黑色字体
     *
     * @return 1：已设置（Android 6.0及以上）；0：系统不支持
     */
    public static int StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // The existing flags are kept and only the light-bar bit is added, so the layout flags
            // set by setTranslucentStatus stay in place.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return 1;
        }
        return 0;
    }
}
