/*
 * A fragment that defers data loading until it is visible to the user. Two flags drive the
 * loading. isInit is true only while a created view exists. isLoad records that lazyLoad has run
 * for that view. Both onCreateView and setUserVisibleHint call isCanLoadData, which calls lazyLoad
 * when the view exists and the fragment is visible, and calls stopLoad when it is hidden after a
 * load. onDestroyView clears both flags.
 */
package cn.zalnovan.information.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.zalnovan.information.ui.LoginActivity;
import cn.zalnovan.information.utils.SPUtils;

/**
 * 懒加载的Fragment继承此类
 */
public abstract class BaseLazyLoadFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    private View v = null;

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
     * 初始化Fragment中的控件
     */
    protected abstract void initView(View v);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(setView(), null);
        //加载ButterKnife
        ButterKnife.bind(this, v);
        // Made once and kept when the view is destroyed and recreated.
        if (presenter == null) {
            presenter = initPresenter();
        }
        presenter.attachView(this);
        initView(v);
        // isInit is set only after initView, so lazyLoad always finds bound views. The check that
        // follows covers a fragment that was already visible before its view existed.
        isInit = true;
        //初始化的时候去加载哪个页面
        isCanLoadData();
        return v;
    }

    @Override
    public void show(String msg) {

    }

    @Override
    public void show(int msg) {

    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void toast(int msg) {

    }

    @Override
    public void startActivity(Class clz) {

    }

    @Override
    public void startActivityForResult(Class clz, int requestCode) {

    }

    @Override
    public void startActivity(Class clz, Bundle bundle) {

    }

    @Override
    public void startActivityForResult(Class clz, Bundle bundle, int requestCode) {

    }

    @Override
    public void finishActivity() {

    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void goToLoginActivity() {
        startActivity(LoginActivity.class);
    }

    @Override
    public boolean isLogin() {
        // Logged in only when the stored "token" is non-empty; a missing key reads as "".
        return !TextUtils.isEmpty((String) SPUtils.getParam(getContext(),"token",""));
    }



    // 视图是否已经初始化
    protected boolean isInit = false;
    /**
     * Guards stopLoad so it never runs for a view that has not loaded.
     */
    protected boolean isLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView. isCanLoadData then returns early, and the check
        // repeats once the view is created.
        isCanLoadData();
    }


    /**
     * 懒加载
     */
    protected abstract void lazyLoad();

    /**
     * 停止加载
     */
    protected abstract void stopLoad();

    /**
     * Trace: hidden before the view exists, nothing happens. View created while visible, lazyLoad
     * runs and isLoad becomes true. Hidden again, stopLoad runs. Shown again, lazyLoad runs again,
     * so it fires on every visible check and not only the first.
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next created view load afresh.
        isInit = false;
        isLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
