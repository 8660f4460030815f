/*
 * Presenter-free version of BaseActivity. onCreate follows the same order: set the layout, style
 * the status bar, register with AppManager, bind ButterKnife, install keyboard hiding, then call
 * initView. The two setTitleWithBack overloads drive the shared header views the same way, and
 * onDestroy only unregisters the activity.
 */
package cn.zalnovan.information.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.zalnovan.information.R;
import cn.zalnovan.information.utils.AppManager;
import cn.zalnovan.information.utils.StatusBarUtil;

import com.yinglan.keyboard.HideUtil;

/**
 * 有setTitleWithBack的Activity继承这个
 */
public abstract class BaseNoDataActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind and the header lookups, which
        // search it for views.
        setContentView(setView());
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Registered here and removed in onDestroy, so AppManager tracks the activity only while
        // it is alive.
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        HideUtil.init(this);
        initView();
    }

    /**
     * 设置视图
     *
     * @return 布局id
     */
    protected abstract int setView();

    /**
     * 初始化其他控件
     */
    protected abstract void initView();

    /**
     * 设置标题
     *
     * @param title             标题
     * @param mode 0：返回键；1：左侧文字；其他：返回键和右侧文字
     */
    public void setTitleWithBack(int title, int mode) {
        // Mode 0 shows the back icon alone, 1 shows the left text alone, and any other value (for
        // example 2) shows the back icon plus the right text. The layout must contain all three
        // views, or setVisibility throws a NullPointerException.
        if (mode == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (mode == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }
        if (findViewById(R.id.iv_common_back) != null) {
            // Each call sets a fresh listener on the back icon; a tap finishes the activity.
            findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The title is a string resource id. An id that is not a string resource makes getString
        // throw Resources.NotFoundException.
        if (findViewById(R.id.tv_common_title) != null) {
            ((TextView) findViewById(R.id.tv_common_title)).setText(getResources().getString(title));
        }
    }

    /**
     * 设置标题
     *
     * @param title             标题
     * @param mode 0：返回键；1：左侧文字；其他：返回键和右侧文字
     */
    public void setTitleWithBack(String title, int mode) {
        // Same visibility rules as the resource-id overload; the text is shown unchanged.
        if (mode == 0) {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else if (mode == 1) {
            findViewById(R.id.iv_common_back).setVisibility(View.GONE);
            findViewById(R.id.tv_common_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_right).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_common_back).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_common_left).setVisibility(View.GONE);
            findViewById(R.id.tv_common_right).setVisibility(View.VISIBLE);
        }
        if (findViewById(R.id.iv_common_back) != null) {
            findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (findViewById(R.id.tv_common_title) != null) {
            ((TextView) findViewById(R.id.tv_common_title)).setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from AppManager. There is no presenter to detach in this class.
        AppManager.getInstance().finishActivity(this);
    }

}
