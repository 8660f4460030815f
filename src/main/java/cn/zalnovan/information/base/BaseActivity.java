/*
 * Base class for screens that use a presenter. onCreate sets the layout from setView, makes the
 * status bar translucent with light mode, registers the activity with AppManager, binds
 * ButterKnife views and installs keyboard hiding. It then creates the presenter, attaches this
 * view to it and calls initView. The BaseView actions are done with centered toasts and explicit
 * intents, and any Bundle is carried under the extra key "data". onDestroy unregisters the
 * activity and detaches the presenter.
 */
package cn.zalnovan.information.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.zalnovan.information.R;
import cn.zalnovan.information.ui.LoginActivity;
import cn.zalnovan.information.utils.AppManager;
import cn.zalnovan.information.utils.SPUtils;
import cn.zalnovan.information.utils.StatusBarUtil;

import com.yinglan.keyboard.HideUtil;

/**
 * 有setTitleWithBack的Activity继承这个
 * @param <P> presenter类型
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Null until onCreate assigns it. Subclasses can use it from initView onward, and it is
     * detached in onDestroy.
     */
    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind and findViewById, because both look
        // up views in it.
        setContentView(setView());
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.StatusBarLightMode(this);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        HideUtil.init(this);
        // The presenter is created and attached before initView, so initView can already call it.
        presenter = initPresenter();
        presenter.attachView(this);
        initView();
    }

    /**
     * 设置视图
     *
     * @return 布局id
     */
    protected abstract int setView();

    /**
     * 加载presenter
     */
    protected abstract P initPresenter();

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
        // Mode picks which header views show. 0 shows only the back icon, 1 shows only the left
        // text, and any other value (for example 2) shows the back icon and the right text. The
        // layout must contain all three views, or setVisibility throws a NullPointerException.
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
            // Each call replaces the back icon's listener. A tap finishes this activity.
            findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The title is a string resource id, resolved through getResources. An id that is not a
        // string resource throws Resources.NotFoundException.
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
        // Same header rules as the resource-id version, but the given text is set as is.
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
    public void show(String msg) {
    }

    @Override
    public void show(int msg) {
    }

    /**
     * 用于展示错误或提示信息
     *
     * @param msg 提示内容
     */
    @Override
    public void toast(String msg) {
        // A long toast, centered on screen rather than at the default bottom position.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void toast(int msg) {
    }

    /**
     * 跳转到某个界面
     */
    @Override
    public void startActivity(Class clz) {
        // An explicit intent to the given class, sent through Activity.startActivity(Intent).
        startActivity(new Intent(this, clz));
    }

    /**
     * 跳转到某个界面，forResult
     */
    @Override
    public void startActivityForResult(Class clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    /**
     * 跳转到某个界面，携带数据
     */
    @Override
    public void startActivity(Class clz, Bundle bundle) {
        // The bundle is nested under the "data" extra, so the target reads it with
        // getIntent().getBundleExtra("data").
        startActivity(new Intent(this, clz).putExtra("data", bundle));
    }

    /**
     * 跳转到某个界面，携带数据，forResult
     */
    @Override
    public void startActivityForResult(Class clz, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, clz).putExtra("data", bundle), requestCode);
    }

    /**
     * 关闭当前activity
     */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void goToLoginActivity() {
        // The current activity stays on the back stack; call finishActivity as well to leave it.
        startActivity(LoginActivity.class);
    }

    @Override
    public boolean isLogin() {
        // True only when the stored "token" is non-empty. A missing key falls back to "", so it
        // counts as logged out. The cast assumes the token is stored as a String.
        return !TextUtils.isEmpty((String) SPUtils.getParam(this, "token", ""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is unregistered from AppManager first, then the presenter drops its view
        // reference.
        AppManager.getInstance().finishActivity(this);
        presenter.detachView();
    }

}
