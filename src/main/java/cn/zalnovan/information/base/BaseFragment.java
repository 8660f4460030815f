/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the setView layout, binds
 * ButterKnife, attaches the presenter and calls initView. The BaseView actions run through
 * getContext() or the host activity. The presenter is detached only in onDestroy.
 */
package cn.zalnovan.information.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.zalnovan.information.ui.LoginActivity;
import cn.zalnovan.information.utils.SPUtils;

/**
 * 带presenter的Fragment继承此类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    private View v = null;

    /**
     * 创建界面
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout_ attributes on the layout's top view are not applied when
        // it is inflated.
        v = inflater.inflate(setView(), null);
        //加载ButterKnife
        ButterKnife.bind(this, v);
        // The presenter is attached before initView, so initView may use it. It is made once and
        // kept when the view is destroyed and recreated.
        if (presenter == null) {
            presenter = initPresenter();
        }
        // attachView runs on every view creation, so a kept presenter is attached again to the
        // recreated view.
        presenter.attachView(this);
        initView(v);
        return v;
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
     * 初始化Fragment中的控件
     *
     * @param v 根视图
     */
    protected abstract void initView(View v);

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
        // getContext() is only non-null while the fragment is attached. Unlike the activity's
        // toast, this one keeps the default position.
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void toast(int msg) {
    }

    /**
     * 跳转到某个界面
     */
    @Override
    public void startActivity(Class clz) {
        startActivity(new Intent(getContext(), clz));
    }

    /**
     * 跳转到某个界面，forResult
     */
    @Override
    public void startActivityForResult(Class clz, int requestCode) {
        startActivityForResult(new Intent(getContext(), clz), requestCode);
    }

    /**
     * 跳转到某个界面，携带数据
     */
    @Override
    public void startActivity(Class clz, Bundle bundle) {
        // The bundle goes under the "data" extra, the same key the activity uses.
        startActivity(new Intent(getContext(), clz).putExtra("data", bundle));
    }

    /**
     * 跳转到某个界面，携带数据，forResult
     */
    @Override
    public void startActivityForResult(Class clz, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(getContext(), clz).putExtra("data", bundle), requestCode);
    }

    /**
     * 关闭当前activity
     */
    @Override
    public void finishActivity() {
        // Finishes the host activity, not only this fragment. getActivity() is null when the
        // fragment is detached.
        getActivity().finish();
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
        // Same rule as the activity: logged in only when the stored "token" is non-empty.
        return !TextUtils.isEmpty((String) SPUtils.getParam(getContext(), "token", ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here, not in onDestroyView, keeps the presenter bound while the view is
        // recreated.
        presenter.detachView();
    }
}
