package cn.zalnovan.information.base;

import android.os.Bundle;

/**
 * 所有View都必须继承BaseView
 */

public interface BaseView {
    //展示加载动画
    void show(String msg);

    //展示加载动画
    void show(int msg);

    //用于展示错误或提示信息
    void toast(String msg);

    //用于展示错误或提示信息
    void toast(int msg);

    //跳转到某个界面
    void startActivity(Class clz);

    //跳转到某个界面，forResult
    void startActivityForResult(Class clz, int requestCode);

    //跳转到某个界面，携带数据
    void startActivity(Class clz, Bundle bundle);

    //跳转到某个界面，携带数据，forResult
    void startActivityForResult(Class clz, Bundle bundle, int requestCode);

    //关闭当前activity
    void finishActivity();

    //跳转到登录界面
    void goToLoginActivity();

    //是否已经登录
    boolean isLogin();

}
